/*
 * Registers loose snow as a block that copies the vanilla snow block's settings, along with its
 * block item and an entry in the natural blocks tab.
 */
package ixveren.java.snow;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Snow blocks of this mod: loose snow, a block with the settings of the vanilla snow block, with
 * its block item in the natural blocks tab.
 */
public final class SnowBlocks {

    /** Null until register() runs. */
    public static class_2248 SNOW_LOOSE;

    private SnowBlocks() {}

    public static void register() {
        // Copies the settings of whatever block is registered as snow_block at the moment this
        // runs.
        SNOW_LOOSE = class_2378.method_10230(class_7923.field_41175, BetterThanWolvesTilling.id("snow_loose"),
                new class_2248(class_4970.class_2251.method_9630(
                        class_7923.field_41175.method_10223(class_2960.method_60656("snow_block")))));
        // The item shares the block's id and places SNOW_LOOSE.
        class_2378.method_10230(class_7923.field_41178, BetterThanWolvesTilling.id("snow_loose"),
                new class_1747(SNOW_LOOSE, new class_1792.class_1793()));
        // The block is added to the tab through its item, so the item must be registered first, as
        // it is above.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> entries.method_45421(SNOW_LOOSE));
        BetterThanWolvesTilling.LOGGER.info("[{}] Snow blocks registered (loose snow).", BetterThanWolvesTilling.MOD_ID);
    }
}
