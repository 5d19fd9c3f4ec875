/*
 * Adds the loaded world's wicker weaving recipes to the Slow Crafting tab. Its one static call
 * hands every display from BtoRecipeDisplay.ofRecipeType to the REI registry.
 */
package ixveren.java.client.compat.rei;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * Self-Sustainable's wicker weaving, shown in the <b>Slow Crafting</b> tab. Filled from the recipes of the recipe type {@code self_sustainable:wicker_weaving}, read from the loaded world's
 * recipe manager; the type is looked up by id, so this links no class of that mod.
 */
@Environment(EnvType.CLIENT)
final class BtoWickerWeavingDisplay {

    private BtoWickerWeavingDisplay() {
    }

    static void registerAll(DisplayRegistry displays) {
        // If the owning mod is absent, or no world is loaded, the list is empty and the tab gets
        // no wicker rows.
        for (BtoRecipeDisplay display : BtoRecipeDisplay.ofRecipeType(BtoCategories.SLOW_CRAFTING, class_2960.method_60655("self_sustainable", "wicker_weaving"))) {
            displays.add(display);
        }
    }
}
