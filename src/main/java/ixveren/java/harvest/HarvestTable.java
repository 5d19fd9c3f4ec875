/*
 * Maps blocks to a per-tool-group status string, read once and lazily from a bundled
 * jade_harvest.json. The first call to entry or status triggers load. status then turns the held
 * item into a group index through item_group, using the hand group for an empty hand or an
 * unlisted item, and reads that character of the block's string.
 */
package ixveren.java.harvest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Block-by-tool harvest table read from {@code jade_harvest.json}: each block
 * maps to a string with one status character per tool group.
 */
public final class HarvestTable {
    private HarvestTable() {}

    /** The three characters a table string can hold. */
    public static final char FULL = 'F';
    public static final char PARTIAL = 'P';
    public static final char NONE = 'N';

    public record Entry(String status, List<net.minecraft.class_2960> icons) {}

    /**
     * Block id to entry; null until load has run, which is how load decides to skip.
     */
    private static Map<net.minecraft.class_2960, Entry> blocks;
    /**
     * Item id to group index, which indexes each status string.
     */
    private static Map<net.minecraft.class_2960, Integer> groupOf;
    /**
     * Group used for an empty hand or an item absent from item_group; stays 0 if reading fails
     * before it is set.
     */
    private static int hand;

    /**
     * Synchronized so only one caller parses, and later calls return at once. A missing file or a
     * parse error still marks the table loaded, with whatever the maps held at the failure, and
     * the file is not read again.
     */
    private static synchronized void load() {
        if (blocks != null) return;
        Map<net.minecraft.class_2960, Entry> b = new HashMap<>();
        Map<net.minecraft.class_2960, Integer> g = new HashMap<>();
        try (var in = HarvestTable.class.getResourceAsStream("/assets/better-than-ocelots/jade_harvest.json")) {
            if (in == null) {
                ixveren.java.BetterThanWolvesTilling.LOGGER.warn(
                        "[better-than-ocelots] jade_harvest.json missing - no harvest table");
            } else {
                var root = com.google.gson.JsonParser
                        .parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8))
                        .getAsJsonObject();
                hand = root.get("hand").getAsInt();
                for (var e : root.getAsJsonObject("item_group").entrySet()) {
                    g.put(net.minecraft.class_2960.method_60654(e.getKey()), e.getValue().getAsInt());
                }
                for (var e : root.getAsJsonObject("blocks").entrySet()) {
                    var o = e.getValue().getAsJsonObject();
                    List<net.minecraft.class_2960> icons = new ArrayList<>();
                    for (var i : o.getAsJsonArray("icons")) {
                        icons.add(net.minecraft.class_2960.method_60654(i.getAsString()));
                    }
                    b.put(net.minecraft.class_2960.method_60654(e.getKey()),
                            new Entry(o.get("s").getAsString(), icons));
                }
                ixveren.java.BetterThanWolvesTilling.LOGGER.info(
                        "[better-than-ocelots] Harvest table: {} blocks, {} tools", b.size(), g.size());
            }
        } catch (Exception ex) {
            ixveren.java.BetterThanWolvesTilling.LOGGER.error(
                    "[better-than-ocelots] jade_harvest.json failed: {}", ex.toString());
        }
        // `blocks` is set last: non-null marks the table as loaded.
        groupOf = g;
        blocks = b;
    }

    /** The block's table entry, or null when absent. */
    public static Entry entry(net.minecraft.class_2248 block) {
        load();
        return blocks.get(net.minecraft.class_7923.field_41175.method_10221(block));
    }

    /** The status this block resolves to against the held tool, or 0 when the block has no entry. */
    public static char status(net.minecraft.class_2248 block, net.minecraft.class_1799 held) {
        Entry e = entry(block);
        if (e == null) return 0;
        // Example: status FPN with the held item in group 1 gives P; group 5, past the end of the
        // string, gives NONE.
        int group = held.method_7960() ? hand
                : groupOf.getOrDefault(net.minecraft.class_7923.field_41178.method_10221(held.method_7909()), hand);
        return group < e.status().length() ? e.status().charAt(group) : NONE;
    }
}
