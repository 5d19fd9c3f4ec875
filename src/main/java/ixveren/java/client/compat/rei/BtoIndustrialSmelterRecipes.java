/*
 * Adds to REI's display registry every display that BtoRecipeDisplay.ofRecipeType builds for the
 * self_sustainable:industrial_smelter recipe type, under the INDUSTRIAL_SMELTER category. It holds
 * no state, and registerAll is its only entry point.
 */
package ixveren.java.client.compat.rei;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * The <b>Industrial Smelter</b> tab: Self-Sustainable's industrial smelter recipes. The category shows its default smelting time (6400 ticks) for displays without their own. Filled from the recipes of the recipe type {@code self_sustainable:industrial_smelter}, read from the loaded world's
 * recipe manager; the type is looked up by id, so this links no class of that mod.
 */
@Environment(EnvType.CLIENT)
final class BtoIndustrialSmelterRecipes {

    private BtoIndustrialSmelterRecipes() {
    }

    static void registerAll(DisplayRegistry displays) {
        for (BtoRecipeDisplay display : BtoRecipeDisplay.ofRecipeType(BtoCategories.INDUSTRIAL_SMELTER, class_2960.method_60655("self_sustainable", "industrial_smelter"))) {
            displays.add(display);
        }
    }
}
