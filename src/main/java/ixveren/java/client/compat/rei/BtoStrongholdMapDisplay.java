/*
 * Adds one hand-built display for the stronghold map to the cartographer's trading tab.
 * registerAll lays out nine input slots row by row and fills them from
 * StrongholdMap.requiredMapNames through CartographerTrades.namedMap. It passes a grid width of 3
 * so the category draws the slots as a square.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.fuel.CookTimes;
import ixveren.java.map.StrongholdMap;
import ixveren.java.villager.CartographerTrades;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

/**
 * The Stronghold Explorer Map recipe, which REI cannot read from its special recipe: the eight
 * known maps ({@link StrongholdMap#requiredMapNames()}) ringed round an eye of ender in a 3x3 grid
 * give the stronghold map. Shown in the cartographer's trading tab, beside the maps it is made of,
 * and only when the stronghold map item is registered.
 */
@Environment(EnvType.CLIENT)
final class BtoStrongholdMapDisplay {

    private BtoStrongholdMapDisplay() {
    }

    static void registerAll(DisplayRegistry displays) {
        // Without the stronghold map item there is nothing to show, so no display is added.
        if (StrongholdMap.STRONGHOLD_MAP == null) {
            return;
        }
        List<String> names = StrongholdMap.requiredMapNames();
        List<EntryIngredient> grid = new ArrayList<>();
        int next = 0;
        // Slots run 0 to 8, left to right and top to bottom, and next counts the names used. With
        // eight names, slots 0 to 3 take names 0 to 3 and slots 5 to 8 take names 4 to 7.
        for (int slot = 0; slot < 9; slot++) {
            // Slot 4 is the centre of the grid.
            if (slot == 4) {
                grid.add(EntryIngredient.of(EntryStacks.of(new class_1799(class_1802.field_8449))));
            } else if (next < names.size()) {
                grid.add(EntryIngredient.of(EntryStacks.of(CartographerTrades.namedMap(names.get(next++)))));
            } else {
                // Fewer than eight names leave the last slots empty. Names past the eighth are
                // never shown.
                grid.add(EntryIngredient.empty());
            }
        }
        // Width 3 fixes the grid, and cook time 0 with no fuel leaves those parts out. The output
        // is the stack StrongholdMap.unresolved() gives.
        displays.add(new BtoRecipeDisplay(BtoCategories.trades("cartographer"), grid,
                List.of(EntryIngredient.of(EntryStacks.of(StrongholdMap.unresolved()))),
                3, 0, CookTimes.FasterStation.NONE, null));
    }
}
