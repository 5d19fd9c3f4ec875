/*
 * Holds helpers shared by the trade code. modItem resolves an id to an item or null. variantsOf
 * uses modItem to expand a trade for a white item into the sixteen dye colours. roll scales a
 * trade's counts from one random int through rolled. Every offer built here uses the price
 * multiplier 0.05.
 */
package ixveren.java.villager;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9306;

/**
 * Shared villager helpers: the professions that keep trading, item lookup by id that tolerates
 * absent mods, colour variants of a trade and rolling a trade's counts.
 */
public final class BtwVillagerLogic {
    /** The professions that trade, as in the REI trading tabs. */
    public static final List<String> ALLOWED_PROFESSIONS = List.of(
            "farmer", "butcher", "armorer", "librarian", "cleric", "cartographer");

    /** Dye colour names in dye order; a "white_" item has a variant for each. */
    static final String[] COLORS = {
            "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
            "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"
    };

    private BtwVillagerLogic() {
    }

    /** The item registered as {@code namespace:path}, or null if none is (e.g. its mod is absent). */
    public static class_1792 modItem(String namespace, String path) {
        class_2960 id = class_2960.method_60655(namespace, path);
        // The id is checked first, so an unknown id cannot resolve to the registry's default item.
        if (!class_7923.field_41178.method_10250(id)) {
            return null;
        }
        class_1792 item = class_7923.field_41178.method_10223(id);
        // Air is treated as absent too, and so is a null lookup.
        return item == null || item == class_1802.field_8162 ? null : item;
    }

    /**
     * The trade itself, or, when it sells a "white_" coloured item whose fifteen other colours
     * are all registered, one trade per colour (white first).
     */
    public static List<class_1914> variantsOf(class_1914 trade) {
        class_1799 result = trade.method_8250();
        class_2960 id = class_7923.field_41178.method_10221(result.method_7909());
        // An item without an id, or one whose path does not start with white_, keeps the single
        // trade.
        if (id == null || !id.method_12832().startsWith("white_")) {
            return List.of(trade);
        }
        String rest = id.method_12832().substring("white_".length());
        List<class_1914> variants = new ArrayList<>();
        // White is looked up as well, so the list starts with a rebuilt white trade rather than
        // the original one.
        for (String color : COLORS) {
            class_1792 item = modItem(id.method_12836(), color + "_" + rest);
            // One missing colour cancels the whole expansion: the original trade comes back alone,
            // never a partial set.
            if (item == null) {
                return List.of(trade);
            }
            // Each variant keeps both costs and the result count. Its multiplier is 0.05 whatever
            // the original had.
            class_1799 stack = new class_1799(item, result.method_7947());
            variants.add(new class_1914(trade.method_57556(), trade.method_57557(), stack,
                    trade.method_8248(), trade.method_19279(), 0.05F));
        }
        return variants;
    }

    /**
     * Rolls the trade's counts: each count becomes a value between half of it (rounded up) and
     * all of it, picked from {@code random} (the low byte for the price, the next for the
     * result). Results that cannot stack keep their count.
     */
    public static class_1914 roll(class_1914 trade, int random) {
        class_9306 first = trade.method_57556();
        // comp_349 takes the item out of the first cost so that a new cost with the rolled count
        // can be made. The second cost is passed through unchanged.
        class_9306 cost = new class_9306(first.comp_2424().comp_349(), rolled(first.comp_2425(), random));
        Optional<class_9306> second = trade.method_57557();
        // The result is copied before its count is set, so the original trade's stack stays
        // unchanged.
        class_1799 result = trade.method_8250().method_7972();
        // Results with a maximum stack size of 1 keep their count.
        if (result.method_7914() > 1) {
            // random >>> 8 moves the second byte down, and rolled keeps only the low 8 bits.
            result.method_7939(rolled(result.method_7947(), random >>> 8));
        }
        return new class_1914(cost, second, result, trade.method_8248(), trade.method_19279(), 0.05F);
    }

    /** A count from ceil(count / 2) to count, chosen by {@code bits}. */
    static int rolled(int count, int bits) {
        // Counts of 1 or less give 1, so a rolled trade never costs or yields nothing.
        if (count <= 1) {
            return Math.max(1, count);
        }
        int low = (count + 1) / 2;
        // For count 20, low is 10 and there are 11 choices, so bits & 0xFF = 200 gives 10 + 200 %
        // 11 = 12. The masked byte is never negative, so floorMod acts as a plain remainder.
        return low + Math.floorMod(bits & 0xFF, count - low + 1);
    }
}
