/*
 * Lists the loaded world's campfire cooking recipes again under the Soul Campfire tab. Its one
 * static call hands every display from BtoRecipeDisplay.ofRecipeType to the REI registry.
 */
package ixveren.java.client.compat.rei;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * The <b>Soul Campfire</b> tab: a soul campfire cooks what a campfire cooks, so every campfire
 * cooking recipe of the loaded world is shown here. The category's caption gives the soul
 * campfire's own time (1600 ticks) whatever the recipe says.
 */
@Environment(EnvType.CLIENT)
final class BtoSoulCampfireRecipes {

    private BtoSoulCampfireRecipes() {
    }

    static void registerAll(DisplayRegistry displays) {
        // The one-argument id names the game's own campfire cooking type. These displays carry a
        // cook time of 0, so the time shown is left to the category.
        for (BtoRecipeDisplay display : BtoRecipeDisplay.ofRecipeType(BtoCategories.SOUL_CAMPFIRE, class_2960.method_60656("campfire_cooking"))) {
            displays.add(display);
        }
    }
}
