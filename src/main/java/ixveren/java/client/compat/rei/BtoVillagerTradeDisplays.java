/*
 * Registers every villager trade as a display. It asks BtwVillagerTrades for each profession's
 * pool at levels 1 to 5 and keeps only the trades that each level adds. display turns one offer
 * into a BtoVillagerTradeDisplay whose cost is the first price plus the optional second one, and
 * whose caption is the level's name.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.villager.BtwVillagerTrades;
import ixveren.java.villager.CartographerTrades;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1914;
import net.minecraft.class_2561;
import net.minecraft.class_5819;

/**
 * The <b>Villager Trading</b> tabs: every trade of each profession in
 * {@link BtoCategories#TRADERS}, from {@link BtwVillagerTrades}, noted with the villager level
 * ("Novice" to "Master") that first offers it.
 */
@Environment(EnvType.CLIENT)
final class BtoVillagerTradeDisplays {

    private BtoVillagerTradeDisplays() {
    }

    static void registerAll(DisplayRegistry displays) {
        class_5819 rng = class_5819.method_43047();
        for (String[] trader : BtoCategories.TRADERS) {
            String profession = trader[0];
            // Holds how many trades the earlier levels already listed, so each level's loop starts
            // past them.
            int before = 0;
            // A profession's pool at level n is its pool at level n - 1 with that level's trades
            // after it, so the trades past the previous size are the ones level n adds.
            for (int level = 1; level <= 5; level++) {
                List<class_1914> pool = BtwVillagerTrades.buildProfessionPool(profession, level, rng, null, 0L,
                        CartographerTrades::namedMap);
                for (int i = before; i < pool.size(); i++) {
                    displays.add(display(profession, pool.get(i), level));
                }
                // Taking the max keeps before from shrinking if a pool comes back shorter, so no
                // trade is listed twice. For example, pool sizes 2, 4 and 4 list 2 trades at level
                // 1, 2 at level 2 and none at level 3.
                before = Math.max(before, pool.size());
            }
        }
    }

    private static BtoVillagerTradeDisplay display(String profession, class_1914 offer, int level) {
        List<EntryIngredient> cost = new ArrayList<>();
        // The first price is always present. The second is added only when the offer has one, so
        // cost holds one or two slots.
        cost.add(EntryIngredient.of(EntryStacks.of(offer.method_57556().comp_2427())));
        offer.method_57557().ifPresent(second -> cost.add(EntryIngredient.of(EntryStacks.of(second.comp_2427()))));
        // The caption is the translation key merchant.level. followed by the level; level 3, for
        // example, gives merchant.level.3.
        return new BtoVillagerTradeDisplay(BtoCategories.trades(profession), cost,
                List.of(EntryIngredient.of(EntryStacks.of(offer.method_8250()))),
                class_2561.method_43471("merchant.level." + level));
    }
}
