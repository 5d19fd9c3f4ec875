/*
 * Adds to REI's display registry every display that BtoRecipeDisplay.ofRecipeType builds for the
 * btwr_sl:axe_crafting recipe type, under the AXE_CRAFTING category. It holds no state, and
 * registerAll is its only entry point.
 */
package ixveren.java.client.compat.rei;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * The <b>Tool Crafting</b> tab for btwr_sl's axe crafting. Filled from the recipes of the recipe type {@code btwr_sl:axe_crafting}, read from the loaded world's
 * recipe manager; the type is looked up by id, so this links no class of that mod.
 */
@Environment(EnvType.CLIENT)
final class BtoAxeCraftingRecipes {

    private BtoAxeCraftingRecipes() {
    }

    static void registerAll(DisplayRegistry displays) {
        for (BtoRecipeDisplay display : BtoRecipeDisplay.ofRecipeType(BtoCategories.AXE_CRAFTING, class_2960.method_60655("btwr_sl", "axe_crafting"))) {
            displays.add(display);
        }
    }
}
