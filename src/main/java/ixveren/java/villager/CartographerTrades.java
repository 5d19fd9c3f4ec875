/*
 * Keeps the fixed table of explorer maps the cartographer sells and handles those maps by their
 * custom name. namedMap makes a filled map stack whose name component is a translatable text of
 * the key. identifyExplorerMap reverses this: it compares a stack's name with a translatable text
 * built from each table key, then from the buried treasure key. The same key therefore labels a
 * sold map and lets it be recognised later.
 */
package ixveren.java.villager;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_9334;

/**
 * The cartographer's explorer maps: the table of maps for sale (shown in REI and required, ringed
 * round an eye of ender, by the Stronghold Explorer Map recipe), named placeholder maps, and
 * telling which explorer map a stack is.
 *
 * <p>An explorer map is told by its item name, the translation key it was sold under, which is
 * what both these maps and the game's own explorer maps carry.</p>
 */
public final class CartographerTrades {
    /** Translation key of the buried treasure map, which is not for sale but is a known map. */
    public static final String BURIED_TREASURE = "filled_map.buried_treasure";

    /**
     * One explorer map for sale.
     *
     * @param nameKey translation key that names the map
     * @param level   villager level that first offers it
     * @param price   price in emeralds
     */
    public record MapForSale(String nameKey, int level, int price) {
        /** A named placeholder of this map. */
        public class_1799 map() {
            return namedMap(nameKey);
        }
    }

    /** Seven maps, seven distinct keys, none of them the buried treasure key. */
    private static final List<MapForSale> TABLE = List.of(
            new MapForSale("filled_map.monument", 2, 13),
            new MapForSale("filled_map.village_plains", 2, 12),
            new MapForSale("filled_map.village_desert", 3, 12),
            new MapForSale("filled_map.explorer_jungle", 3, 14),
            new MapForSale("filled_map.explorer_swamp", 4, 14),
            new MapForSale("filled_map.trial_chambers", 4, 16),
            new MapForSale("filled_map.mansion", 5, 20));

    private CartographerTrades() {
    }

    /** The maps for sale, in level order. */
    public static List<MapForSale> displayTable() {
        // The same unmodifiable list is returned every time, so callers cannot change the table.
        return TABLE;
    }

    /** A filled map item named with {@code nameKey}; it has no map data until it is drawn. */
    public static class_1799 namedMap(String nameKey) {
        class_1799 map = new class_1799(class_1802.field_8204);
        // The name is stored as a translatable text, not a literal string. That is why it compares
        // equal to method_43471 of the same key in identifyExplorerMap.
        map.method_57379(class_9334.field_50239, class_2561.method_43471(nameKey));
        return map;
    }

    /**
     * The name key of the explorer map in {@code stack} (one of the table's keys or the buried
     * treasure key), or null if the stack is not a filled map carrying one of them.
     */
    public static String identifyExplorerMap(class_1799 stack, class_1937 level) {
        // Null, empty and non-filled-map stacks return null before the name is read. level is not
        // used.
        if (stack == null || stack.method_7960() || !stack.method_31574(class_1802.field_8204)) {
            return null;
        }
        class_2561 name = stack.method_57824(class_9334.field_50239);
        if (name == null) {
            return null;
        }
        for (MapForSale sale : TABLE) {
            // The comparison is against a whole translatable text, so a map renamed to some other
            // text no longer matches.
            if (name.equals(class_2561.method_43471(sale.nameKey()))) {
                return sale.nameKey();
            }
        }
        // The buried treasure key is checked last, outside the table, because it is known but not
        // sold.
        return name.equals(class_2561.method_43471(BURIED_TREASURE)) ? BURIED_TREASURE : null;
    }
}
