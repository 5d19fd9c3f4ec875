package ixveren.java.villager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9306;
import net.minecraft.class_9334;

/**
 * Draws the Wandering Trader's rare trades from the BTW trade pools of
 * every allowed villager profession.
 *
 * A trade that would pay out the price item is turned around: the trader
 * sells what the villager would have bought, and charges
 * {@link #BUY_MARKUP} times the original payout for it.
 */
public final class WanderingTrades {
    public static final int TRADES = 6;
    /** Multiplier on the price of a turned-around trade. */
    public static final int BUY_MARKUP = 3;

    private WanderingTrades() {
    }

    /**
     * Offers already in the list count toward TRADES, so a list that already holds six or more
     * gets nothing. Each pool entry is drawn at most once, so the loop ends even when fewer than
     * six distinct offers exist.
     */
    public static void fill(class_1916 offers, class_5819 rng) {
        List<class_1914> pool = pool(rng);
        Set<String> seen = new HashSet<>();
        while (offers.size() < TRADES && !pool.isEmpty()) {
            class_1914 offer = pool.remove(rng.method_43048(pool.size()));
            // Offers with the same result and cost items count as duplicates even when their
            // counts differ; the first one drawn wins.
            if (seen.add(key(offer))) {
                offers.add(offer);
            }
        }
    }

    /**
     * Every variant of every profession's trades, converted for the trader;
     * trades the trader cannot offer are left out.
     */
    public static List<class_1914> pool(class_5819 rng) {
        List<class_1914> sources = new ArrayList<>();
        for (String profession : BtwVillagerLogic.ALLOWED_PROFESSIONS) {
            sources.addAll(BtwVillagerTrades.buildProfessionPool(
                    profession, 5, rng, null, 0L,
                    CartographerTrades::namedMap));
        }
        List<class_1914> pool = new ArrayList<>();
        for (class_1914 source : sources) {
            for (class_1914 variant : BtwVillagerLogic.variantsOf(source)) {
                // Each variant is rolled once, with its own random int.
                class_1914 offer = traderOffer(BtwVillagerLogic.roll(variant, rng.method_43054()));
                if (offer != null) {
                    pool.add(offer);
                }
            }
        }
        return pool;
    }

    static class_1914 traderOffer(class_1914 trade) {
        // Null trades, empty results and any trade using class_1802.field_8204 as result or either
        // cost are left out.
        if (trade == null || trade.method_8250().method_7960()
                || involves(trade, class_1802.field_8204)) {
            return null;
        }
        if (trade.method_8248() == Integer.MAX_VALUE) {
            // Trades with unlimited uses are never offered by the trader.
            return null;
        }

        class_1914 offer;
        // A trade with zero or negative uses still gets one use.
        int maxUses = Math.max(1, trade.method_8248());
        if (trade.method_8250().method_31574(class_1802.field_8687)) {
            // Turn the trade around: sell the first cost's stack at a marked-up
            // price. Trades with a second cost, or already paid in the price
            // item, are dropped.
            Optional<class_9306> second = trade.method_57557();
            if (second.isPresent() || trade.method_57556().comp_2424().comp_349() == class_1802.field_8687) {
                return null;
            }
            // The payout count times BUY_MARKUP, kept within 1 to 64: a payout of 5 costs 15, and
            // a payout of 30 is capped at 64.
            int price = Math.min(64, Math.max(1, trade.method_8250().method_7947() * BUY_MARKUP));
            offer = new class_1914(new class_9306(class_1802.field_8687, price),
                    trade.method_57556().comp_2427().method_7972(), maxUses, trade.method_19279(), 0.0F);
        } else {
            offer = new class_1914(trade.method_57556(), trade.method_57557(),
                    trade.method_8250().method_7972(), maxUses, trade.method_19279(), 0.0F);
        }
        // This runs on the final result, so a turned-around trade is checked for the item it now
        // sells.
        return allowed(offer.method_8250()) ? offer : null;
    }

    static boolean allowed(class_1799 result) {
        var item = result.method_7909();
        String id = class_7923.field_41178.method_10221(item).toString();
        if (id.contains("arcane_scroll") || item == class_1802.field_8687) {
            return false;
        }
        // Results passing either check are kept only for the two id prefixes below.
        if (result.method_7963() || item.method_57347().method_57832(class_9334.field_50072)) {
            return id.startsWith("minecraft:chainmail_") || id.startsWith("btwr:leather_tanned_");
        }
        return true;
    }

    private static boolean involves(class_1914 trade, class_1792 item) {
        return trade.method_8250().method_31574(item)
                || trade.method_57556().comp_2424().comp_349() == item
                || trade.method_57557().map(c -> c.comp_2424().comp_349() == item).orElse(false);
    }

    private static String key(class_1914 offer) {
        return class_7923.field_41178.method_10221(offer.method_8250().method_7909()) + "|"
                + class_7923.field_41178.method_10221(offer.method_57556().comp_2424().comp_349()) + "|"
                + offer.method_57557()
                        .map(c -> class_7923.field_41178.method_10221(c.comp_2424().comp_349()).toString())
                        .orElse("");
    }
}
