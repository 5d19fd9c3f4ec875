/*
 * Registers a slab and stairs for end stone, calcite and basalt, each copying its base block's
 * settings, and records every registered block in BLOCKS, which the creative tab later walks in
 * registration order.
 */
package ixveren.java.strata;

import ixveren.java.BetterThanWolvesTilling;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * End stone, calcite and basalt slabs and stairs, each copying its base
 * block's settings, with creative-tab entries.
 */
public final class StoneSlabsStairs {
    private StoneSlabsStairs() {}

    /**
     * Filled by add(), two entries per stone, slab before stairs; it stays empty until register()
     * runs, so a tab event fired earlier lists none of these.
     */
    public static final List<class_2248> BLOCKS = new ArrayList<>();

    public static void register() {
        put("end_stone", class_2246.field_10471);
        put("calcite", class_2246.field_27114);
        put("basalt", class_2246.field_22091);
        BetterThanWolvesTilling.LOGGER.info("[{}] Registered end stone, calcite and basalt slabs and stairs.",
                "better-than-ocelots");
    }

    public static void registerCreativeTab() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
            for (class_2248 block : BLOCKS) entries.method_45421(block);
        });
    }

    private static void put(String stone, class_2248 base) {
        add(stone + "_slab", new class_2482(class_4970.class_2251.method_9630(base)));
        // The stairs take the base's default state as well as a copy of its settings, e.g. basalt
        // gives basalt_slab and basalt_stairs.
        add(stone + "_stairs", new class_2510(base.method_9564(), class_4970.class_2251.method_9630(base)));
    }

    /**
     * Registers the block and a block item under one id, then appends the block so the tab order
     * follows the order of these calls.
     */
    private static void add(String path, class_2248 block) {
        class_2960 id = class_2960.method_60655("better-than-ocelots", path);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        BLOCKS.add(block);
    }
}
