/*
 * Registers four obsidian bucket items (one holding no fluid, plus water, lava and soul lava) and
 * lists them in a creative tab. register() must run once before the static fields are read. It
 * assigns EMPTY first because the three filled buckets name EMPTY as their method_7896 item. The
 * tab listener added at the end reads the fields later, when the tab's entries are built.
 */
package ixveren.java.bucket;

import ixveren.java.smelter.SoulLavaFluid;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3612;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/** Registers the obsidian buckets (empty, water, lava and soul lava) and adds them to a creative tab. */
public final class ObsidianBuckets {

    /**
     * Null until register() runs; the filled buckets point back to this item.
     */
    public static class_1792 EMPTY;
    public static class_1792 WATER;
    public static class_1792 LAVA;
    public static class_1792 SOUL_LAVA;

    private ObsidianBuckets() {}

    public static void register() {
        EMPTY = class_2378.method_10230(class_7923.field_41178,
                id("obsidian_bucket"),
                new ObsidianBucketItem(class_3612.field_15906,
                        new class_1792.class_1793().method_7889(16)));

        // Filled buckets pass 1 to method_7889, where the empty bucket passes 16.
        WATER = class_2378.method_10230(class_7923.field_41178,
                id("obsidian_water_bucket"),
                new ObsidianBucketItem(class_3612.field_15910,
                        new class_1792.class_1793().method_7896(EMPTY).method_7889(1)));

        LAVA = class_2378.method_10230(class_7923.field_41178,
                id("obsidian_lava_bucket"),
                new ObsidianBucketItem(class_3612.field_15908,
                        new class_1792.class_1793().method_7896(EMPTY).method_7889(1)));

        SOUL_LAVA = class_2378.method_10230(class_7923.field_41178,
                id("obsidian_soul_lava_bucket"),
                new ObsidianBucketItem(SoulLavaFluid.SOURCE,
                        new class_1792.class_1793().method_7896(EMPTY).method_7889(1)));

        // EMPTY, WATER, LAVA and SOUL_LAVA are inserted in that order after class_1802.field_8103.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries ->
                entries.addAfter(class_1802.field_8103, EMPTY, WATER, LAVA, SOUL_LAVA));
    }

    /**
     * For example, id("obsidian_bucket") gives better-than-ocelots:obsidian_bucket.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
