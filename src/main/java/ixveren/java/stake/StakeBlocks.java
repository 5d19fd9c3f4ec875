/*
 * register() builds the stake block from a copy of the settings of the block registered as
 * oak_fence, applies method_22488, and registers the block and its block item under the same mod
 * id. It then adds the item to a creative tab through a Fabric event. STAKE is written here and
 * read by the item and tab steps, so it must be assigned before them, and register() must run
 * before anything reads STAKE.
 */
package ixveren.java.stake;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * The stake: a thin upright wooden post (2 pixels square, a full block tall) with the settings of
 * an oak fence, with its block item in the functional blocks tab.
 */
public final class StakeBlocks {

    /** Null until register() runs. */
    public static class_2248 STAKE;

    private StakeBlocks() {}

    public static void register() {
        // The fence's settings are looked up in the registry by id, so the oak fence must already
        // be registered when this runs.
        STAKE = class_2378.method_10230(class_7923.field_41175, BetterThanWolvesTilling.id("stake"),
                new StakeBlock(class_4970.class_2251.method_9630(
                        class_7923.field_41175.method_10223(class_2960.method_60656("oak_fence"))).method_22488()));
        // The item shares the block's id and wraps STAKE, so it has to come after the assignment
        // above.
        class_2378.method_10230(class_7923.field_41178, BetterThanWolvesTilling.id("stake"),
                new class_1747(STAKE, new class_1792.class_1793()));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> entries.method_45421(STAKE));
        BetterThanWolvesTilling.LOGGER.info("[{}] Stake registered.", BetterThanWolvesTilling.MOD_ID);
    }

    /** A block whose shape is the thin post. */
    static final class StakeBlock extends class_2248 {
        /**
         * In sixteenths of a block, x and z run from 7 to 9 (2 pixels, centred) and y runs from 0
         * to 16, the full height.
         */
        private static final class_265 SHAPE = class_2248.method_9541(7.0, 0.0, 7.0, 9.0, 16.0, 9.0);

        StakeBlock(class_4970.class_2251 settings) {
            super(settings);
        }

        /**
         * Every state and position gets the same SHAPE, since the block defines no properties that
         * could change it.
         */
        @Override
        protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
            return SHAPE;
        }
    }
}
