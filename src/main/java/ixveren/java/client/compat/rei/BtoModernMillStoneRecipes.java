/*
 * Adds to REI's display registry every display that BtoRecipeDisplay.ofRecipeType builds for the
 * bwt:mill_stone recipe type, under the MILL_STONE category. It holds no state, and registerAll is
 * its only entry point.
 */
package ixveren.java.client.compat.rei;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * The <b>Mill Stone</b> tab, for bwt_hct's modern mill stone, which grinds bwt's mill stone recipes. Filled from the recipes of the recipe type {@code bwt:mill_stone}, read from the loaded world's
 * recipe manager; the type is looked up by id, so this links no class of that mod.
 */
@Environment(EnvType.CLIENT)
final class BtoModernMillStoneRecipes {

    private BtoModernMillStoneRecipes() {
    }

    static void registerAll(DisplayRegistry displays) {
        for (BtoRecipeDisplay display : BtoRecipeDisplay.ofRecipeType(BtoCategories.MILL_STONE, class_2960.method_60655("bwt", "mill_stone"))) {
            displays.add(display);
        }
    }
}
