/*
 * Registers one Turntable display for each recipe of the bwt turntable type held by the loaded
 * world. Its one static call hands every display from BtoRecipeDisplay.ofRecipeType to the REI
 * registry.
 */
package ixveren.java.client.compat.rei;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * The <b>Turntable</b> tab: what bwt's turntable turns a block into as it rotates it. Filled from the recipes of the recipe type {@code bwt:turntable}, read from the loaded world's
 * recipe manager; the type is looked up by id, so this links no class of that mod.
 */
@Environment(EnvType.CLIENT)
final class BtoTurntableRecipes {

    private BtoTurntableRecipes() {
    }

    static void registerAll(DisplayRegistry displays) {
        // Without bwt, or before a world is loaded, the list is empty and the tab gets no
        // displays.
        for (BtoRecipeDisplay display : BtoRecipeDisplay.ofRecipeType(BtoCategories.TURNTABLE, class_2960.method_60655("bwt", "turntable"))) {
            displays.add(display);
        }
    }
}
