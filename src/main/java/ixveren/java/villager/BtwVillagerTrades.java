/*
 * Builds the list of offers a trading profession has up to a given level. The static table POOLS
 * gives each profession its fixed entries. buildProfessionPool turns each entry into an offer with
 * USES uses, skipping entries above the level and those whose items cannot be resolved. It then
 * adds the librarian's scroll at level 5 and the cartographer's maps from CartographerTrades. Item
 * ids go through item(), which maps the $-names to BtwMiscItems fields and sends the rest to
 * BtwVillagerLogic.modItem.
 */
package ixveren.java.villager;

import ixveren.java.ArcaneScrolls;
import ixveren.java.BtwMiscItems;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1646;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_5819;
import net.minecraft.class_9306;

/**
 * The BTW trade pools of the trading professions: for each, the trades of levels 1 to 5. Buying
 * trades pay emeralds for goods; selling trades take emeralds. Items of absent mods drop out.
 * The librarian sells one Arcane Scroll and the cartographer the explorer maps of
 * {@link CartographerTrades#displayTable()}.
 */
public final class BtwVillagerTrades {
    /** Uses of an ordinary trade before it locks. */
    static final int USES = 12;

    /**
     * One trade: {@code costCount} of {@code cost} for {@code resultCount} of {@code result}
     * (ids as "namespace:path"; "$gland", "$wart", "$wing" name BTW misc items).
     */
    record Entry(int level, String cost, int costCount, String result, int resultCount, int xp) {}

    /**
     * Insertion-ordered, so professions keep the order they are put in below. A profession not
     * listed gets an empty pool.
     */
    private static final Map<String, List<Entry>> POOLS = new LinkedHashMap<>();

    static {
        // Output keeps list order, so a profession's offers appear in the order written here.
        POOLS.put("farmer", List.of(
                new Entry(1, "minecraft:wheat", 20, "minecraft:emerald", 1, 2),
                new Entry(1, "minecraft:emerald", 1, "minecraft:bread", 4, 1),
                new Entry(2, "minecraft:pumpkin", 6, "minecraft:emerald", 1, 10),
                new Entry(3, "minecraft:emerald", 2, "bwt:hemp_seeds", 8, 10),
                new Entry(4, "minecraft:melon", 4, "minecraft:emerald", 1, 15),
                new Entry(5, "minecraft:emerald", 3, "minecraft:golden_carrot", 3, 30)));
        POOLS.put("butcher", List.of(
                new Entry(1, "minecraft:chicken", 14, "minecraft:emerald", 1, 2),
                new Entry(1, "minecraft:porkchop", 7, "minecraft:emerald", 1, 2),
                new Entry(2, "minecraft:emerald", 1, "minecraft:cooked_porkchop", 5, 5),
                new Entry(3, "minecraft:mutton", 7, "minecraft:emerald", 1, 20),
                new Entry(4, "minecraft:beef", 10, "minecraft:emerald", 1, 20),
                new Entry(5, "minecraft:emerald", 1, "minecraft:cooked_beef", 4, 30)));
        POOLS.put("armorer", List.of(
                new Entry(1, "minecraft:coal", 15, "minecraft:emerald", 1, 2),
                new Entry(1, "minecraft:emerald", 5, "btwr:leather_tanned_helmet", 1, 1),
                new Entry(2, "minecraft:iron_ingot", 4, "minecraft:emerald", 1, 10),
                new Entry(2, "minecraft:emerald", 7, "minecraft:chainmail_helmet", 1, 5),
                new Entry(3, "minecraft:emerald", 9, "minecraft:chainmail_chestplate", 1, 10),
                new Entry(4, "minecraft:emerald", 8, "minecraft:chainmail_leggings", 1, 15),
                new Entry(5, "minecraft:emerald", 6, "minecraft:chainmail_boots", 1, 30)));
        // The librarian has no level 5 entry. Its level 5 offer is the Arcane Scroll added in
        // buildProfessionPool.
        POOLS.put("librarian", List.of(
                new Entry(1, "minecraft:paper", 24, "minecraft:emerald", 1, 2),
                new Entry(2, "minecraft:book", 4, "minecraft:emerald", 1, 10),
                new Entry(3, "minecraft:emerald", 9, "minecraft:bookshelf", 1, 10),
                new Entry(4, "minecraft:ink_sac", 5, "minecraft:emerald", 1, 15)));
        POOLS.put("cleric", List.of(
                new Entry(1, "minecraft:rotten_flesh", 32, "minecraft:emerald", 1, 2),
                new Entry(2, "$wing", 2, "minecraft:emerald", 1, 10),
                new Entry(3, "$wart", 4, "minecraft:emerald", 1, 15),
                new Entry(4, "$gland", 1, "minecraft:emerald", 2, 20),
                new Entry(5, "minecraft:emerald", 5, "minecraft:ender_pearl", 1, 30)));
        // The cartographer's later offers are the explorer maps added in buildProfessionPool, not
        // entries in this table.
        POOLS.put("cartographer", List.of(
                new Entry(1, "minecraft:paper", 24, "minecraft:emerald", 1, 2),
                new Entry(1, "minecraft:emerald", 7, "minecraft:map", 1, 1)));
    }

    private BtwVillagerTrades() {
    }

    /**
     * The trades of {@code profession} from level 1 to {@code maxLevel}.
     *
     * @param rng      picks the librarian's scroll when no villager is given
     * @param villager the villager the pool is for, or null for the whole pool (trader, displays)
     * @param seed     the villager's trade seed; with a villager it fixes the scroll it sells
     * @param maps     makes the cartographer's map for a name key
     */
    public static List<class_1914> buildProfessionPool(String profession, int maxLevel, class_5819 rng,
                                                       class_1646 villager, long seed,
                                                       Function<String, class_1799> maps) {
        List<class_1914> out = new ArrayList<>();
        for (Entry e : POOLS.getOrDefault(profession, List.of())) {
            // maxLevel is inclusive: maxLevel 3 keeps entries of levels 1, 2 and 3.
            if (e.level() > maxLevel) {
                continue;
            }
            class_1792 cost = item(e.cost());
            class_1792 result = item(e.result());
            // An entry is dropped when either side's mod is absent or a BTW misc item is null.
            if (cost == null || result == null) {
                continue;
            }
            // Table counts are used as written, not rolled. Every entry gets USES uses and
            // multiplier 0.05.
            out.add(new class_1914(new class_9306(cost, e.costCount()), new class_1799(result, e.resultCount()),
                    USES, e.xp(), 0.05F));
        }
        // The scroll is offered only for the full level range and only when there is at least one
        // scroll enchantment. The length check also keeps the modulus below from being 0.
        if ("librarian".equals(profession) && maxLevel >= 5 && ArcaneScrolls.SCROLL_ENCHANTS.length > 0) {
            int n = ArcaneScrolls.SCROLL_ENCHANTS.length;
            // With a villager, the seed fixes the pick, so the same seed always gives the same
            // scroll. Long.hashCode folds the seed to an int, and floorMod keeps the pick in
            // 0..n-1 even when that int is negative. Without a villager, rng picks.
            int pick = villager == null ? rng.method_43048(n) : Math.floorMod(Long.hashCode(seed), n);
            class_1792 scroll = ArcaneScrolls.scrollFor(ArcaneScrolls.SCROLL_ENCHANTS[pick]);
            if (scroll != null) {
                // The scroll costs 32 of class_1802.field_8687, allows 3 uses and gives 30 xp.
                out.add(new class_1914(new class_9306(class_1802.field_8687, 32), new class_1799(scroll), 3, 30, 0.05F));
            }
        }
        // Without a map maker, no map offers are added at all.
        if ("cartographer".equals(profession) && maps != null) {
            for (CartographerTrades.MapForSale sale : CartographerTrades.displayTable()) {
                // Maps appear from their table level on. For example, maxLevel 3 adds the
                // monument, plains village, desert village and jungle maps.
                if (sale.level() > maxLevel) {
                    continue;
                }
                class_1799 map = maps.apply(sale.nameKey());
                // A map maker may return null or an empty stack for a key, and that offer is then
                // left out. Each map offer allows one use and gives 10 xp.
                if (map != null && !map.method_7960()) {
                    out.add(new class_1914(new class_9306(class_1802.field_8687, sale.price()), map, 1, 10, 0.05F));
                }
            }
        }
        return out;
    }

    private static class_1792 item(String id) {
        // The $-names map to BtwMiscItems fields. A field that is null drops the entry.
        return switch (id) {
            case "$gland" -> BtwMiscItems.MYSTERIOUS_GLAND;
            case "$wart" -> BtwMiscItems.WITCH_WART;
            case "$wing" -> BtwMiscItems.BAT_WING;
            default -> {
                // Every other id must contain a colon and is split at the first one. Without a
                // colon, indexOf gives -1 and substring would throw.
                int colon = id.indexOf(':');
                yield BtwVillagerLogic.modItem(id.substring(0, colon), id.substring(colon + 1));
            }
        };
    }
}
