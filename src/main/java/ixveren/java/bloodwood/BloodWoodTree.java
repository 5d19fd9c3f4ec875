/*
 * Registers two blocks and their block items under this mod's ids, copying settings from vanilla
 * oak blocks, and adds both items to a creative tab. register() fills the static fields, so it
 * must run after the vanilla blocks are registered and before anything reads LOG or LEAVES.
 */
package ixveren.java.bloodwood;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2397;
import net.minecraft.class_2465;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * The blood wood tree: its log (an axis-placed log with the settings of an oak log) and its
 * leaves (with the settings of oak leaves), each with a block item in the natural blocks tab.
 */
public final class BloodWoodTree {

    /** Null until register() runs. */
    public static class_2248 LOG;
    public static class_2248 LEAVES;

    private BloodWoodTree() {}

    public static void register() {
        LOG = put("blood_wood_log", new class_2465(class_4970.class_2251.method_9630(vanilla("oak_log"))));
        LEAVES = put("blood_wood_leaves", new class_2397(class_4970.class_2251.method_9630(vanilla("oak_leaves"))));
        // The listener runs later, when the tab's entries are assembled, and reads the fields at
        // that point, after register() has set them.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
            entries.method_45421(LOG);
            entries.method_45421(LEAVES);
        });
        BetterThanWolvesTilling.LOGGER.info("[{}] Blood wood tree registered (log and leaves).", BetterThanWolvesTilling.MOD_ID);
    }

    /** A vanilla block by id, whose settings are copied. */
    private static class_2248 vanilla(String path) {
        // Looks the block up by an id in the vanilla namespace; register() then reads that block's
        // settings.
        return class_7923.field_41175.method_10223(class_2960.method_60656(path));
    }

    private static class_2248 put(String path, class_2248 block) {
        // Block and item share one id, and the block is registered before the item that wraps it.
        class_2378.method_10230(class_7923.field_41175, BetterThanWolvesTilling.id(path), block);
        class_2378.method_10230(class_7923.field_41178, BetterThanWolvesTilling.id(path),
                new class_1747(block, new class_1792.class_1793()));
        return block;
    }
}
