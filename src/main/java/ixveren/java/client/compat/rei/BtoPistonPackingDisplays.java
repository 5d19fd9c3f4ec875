/*
 * Registers one Piston Packing display for each recipe of that recipe type held by the loaded
 * world. Its one static call hands every display from BtoRecipeDisplay.ofRecipeType to the REI
 * registry.
 */
package ixveren.java.client.compat.rei;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * The <b>Piston Packing</b> tab: items a piston packs into a block. Filled from the recipes of the recipe type {@code mega_torch_heat:piston_packing}, read from the loaded world's
 * recipe manager; the type is looked up by id, so this links no class of that mod.
 */
@Environment(EnvType.CLIENT)
final class BtoPistonPackingDisplays {

    private BtoPistonPackingDisplays() {
    }

    static void registerAll(DisplayRegistry displays) {
        // When the owning mod is absent, or no world is loaded, ofRecipeType returns an empty list
        // and nothing is added.
        for (BtoRecipeDisplay display : BtoRecipeDisplay.ofRecipeType(BtoCategories.PISTON_PACKING, class_2960.method_60655("mega_torch_heat", "piston_packing"))) {
            displays.add(display);
        }
    }
}
