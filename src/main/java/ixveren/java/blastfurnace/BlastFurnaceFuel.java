/*
 * Builds, on every call, an ordered map from fuel item to burn time in ticks, and answers fuel
 * questions about a stack by looking its item up in that fresh map. Fuels that depend on other
 * registrations are added only when they are present, so the table grows as that content
 * registers. Nothing is cached between calls.
 */
package ixveren.java.blastfurnace;

import ixveren.java.bucket.ObsidianBuckets;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The only fuels the Brick Blast Furnace burns, with their burn times: obsidian lava buckets
 * (640 s), fire charges (320 s), blaze powder (120 s), bwt nethercoal (180 s) and bwt hellfire
 * dust (10 s). Fuels from other mods count only once those are registered.
 */
public final class BlastFurnaceFuel {

    /**
     * Seconds times 20 ticks per second, so 640 s is 12800 ticks; the others work out to 6400,
     * 2400, 3600 and 200.
     */
    public static final int OBSIDIAN_LAVA_BUCKET_TICKS = 640 * 20;
    public static final int FIRE_CHARGE_TICKS = 320 * 20;
    public static final int BLAZE_POWDER_TICKS = 120 * 20;
    public static final int NETHERCOAL_TICKS = 180 * 20;
    public static final int HELLFIRE_DUST_TICKS = 10 * 20;

    public static final class_2960 NETHERCOAL = class_2960.method_60655("bwt", "nethercoal");
    public static final class_2960 HELLFIRE_DUST = class_2960.method_60655("bwt", "hellfire_dust");

    private BlastFurnaceFuel() {}

    /** Every fuel item available now, with its burn time in ticks, in the order above. */
    public static Map<class_1792, Integer> table() {
        // A LinkedHashMap keeps insertion order, which fuels() exposes. Putting an item that is
        // already present overwrites its ticks but keeps its first position.
        Map<class_1792, Integer> table = new LinkedHashMap<>();
        if (ObsidianBuckets.LAVA != null) {
            table.put(ObsidianBuckets.LAVA, OBSIDIAN_LAVA_BUCKET_TICKS);
        }
        table.put(class_1802.field_8814, FIRE_CHARGE_TICKS);
        table.put(class_1802.field_8183, BLAZE_POWDER_TICKS);
        putIfRegistered(table, NETHERCOAL, NETHERCOAL_TICKS);
        putIfRegistered(table, HELLFIRE_DUST, HELLFIRE_DUST_TICKS);
        return table;
    }

    /**
     * An id missing from the item registry is skipped whether the lookup yields null or
     * class_1802.field_8162, so a table built before the other mod registers simply lacks that
     * fuel.
     */
    private static void putIfRegistered(Map<class_1792, Integer> table, class_2960 id, int ticks) {
        class_1792 item = class_7923.field_41178.method_10223(id);
        if (item != null && item != class_1802.field_8162) {
            table.put(item, ticks);
        }
    }

    /** The fuel items, in the order above. */
    public static List<class_1792> fuels() {
        return new ArrayList<>(table().keySet());
    }

    /** Burn time of one item of {@code stack}, 0 when the furnace does not burn it. */
    public static int burnTicks(class_1799 stack) {
        // Each stack checked builds the whole table again. Since every listed time is positive,
        // isFuel is true only for table items.
        return stack.method_7960() ? 0 : table().getOrDefault(stack.method_7909(), 0);
    }

    public static boolean isFuel(class_1799 stack) {
        return burnTicks(stack) > 0;
    }
}
