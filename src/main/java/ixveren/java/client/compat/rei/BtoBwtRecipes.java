/*
 * Walks a fixed category-to-path table and, for each entry, adds the displays
 * BtoRecipeDisplay.ofRecipeType builds for recipe type bwt:<path> under that category. It then
 * logs the total added. The static block fills the table when the class is initialised, before
 * registerAll can run.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.BetterThanWolvesTilling;

import java.util.LinkedHashMap;
import java.util.Map;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * Better With Time's machine recipes: crucible, cauldron (plain and stoked), soul forge, saw,
 * stonecutter, kiln and hopper filter. Each tab is filled from the recipes of bwt's recipe type
 * of the same name ({@code bwt:<category path>}), read from the loaded world's recipe manager.
 */
@Environment(EnvType.CLIENT)
final class BtoBwtRecipes {

    private BtoBwtRecipes() {
    }

    /** Category, in tab order, and the bwt recipe type path that fills it. */
    private static final Map<CategoryIdentifier<BtoRecipeDisplay>, String> TYPES = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps insertion order, so these lines fix the order in which categories
        // are filled. Each stoked variant follows its plain one.
        TYPES.put(BtoCategories.CRUCIBLE, "crucible");
        TYPES.put(BtoCategories.STOKED_CRUCIBLE, "stoked_crucible");
        TYPES.put(BtoCategories.CAULDRON, "cauldron");
        TYPES.put(BtoCategories.STOKED_CAULDRON, "stoked_cauldron");
        TYPES.put(BtoCategories.SOUL_FORGE, "soul_forge");
        TYPES.put(BtoCategories.SAW, "saw");
        TYPES.put(BtoCategories.STONECUTTER, "stonecutter");
        TYPES.put(BtoCategories.KILN, "kiln");
        TYPES.put(BtoCategories.HOPPER_FILTER, "hopper_filter");
    }

    static void registerAll(DisplayRegistry displays) {
        // Counts across all categories, so the log line gives one total. Zero means ofRecipeType
        // returned nothing for any of these types.
        int count = 0;
        for (Map.Entry<CategoryIdentifier<BtoRecipeDisplay>, String> e : TYPES.entrySet()) {
            // Example: STOKED_CAULDRON is filled from bwt:stoked_cauldron.
            for (BtoRecipeDisplay display : BtoRecipeDisplay.ofRecipeType(e.getKey(), class_2960.method_60655("bwt", e.getValue()))) {
                displays.add(display);
                count++;
            }
        }
        BetterThanWolvesTilling.LOGGER.info("[{}] REI: {} Better With Time machine recipes.", "better-than-ocelots", count);
    }
}
