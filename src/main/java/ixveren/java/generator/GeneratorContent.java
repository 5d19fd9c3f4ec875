/*
 * Registers the generator block and its item, and defines the block's behaviour. All state lives
 * in the block state. A Charged Battery sets CHARGE to 15 and schedules a tick. Placement and
 * neighbour updates keep PAUSED equal to the redstone signal and schedule a tick. Each scheduled
 * tick may spend one charge, sets the axle above, and reschedules itself every UPDATE_TICKS while
 * running. Once stopped, nothing is rescheduled until charging, placement or a signal change
 * schedules a tick again.
 */
package ixveren.java.generator;

import com.bwt.blocks.axles.AxleBlock;
import com.mojang.serialization.MapCodec;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.battery.BatteryContent;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3620;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9062;

/**
 * The generator (motor): a block charged by a Charged Battery that, while it has charge and no
 * redstone signal pauses it, turns a vertical bwt axle on top of it. A battery fills the charge
 * to 15 and comes back dead; running uses the charge up, on average one point per
 * {@value #TICKS_PER_CHARGE} ticks. On the client, running generators call
 * {@link #CLIENT_SOUND_HOOK} for their sound.
 */
public final class GeneratorContent {

    /** Called on the client for each running generator when it shows its display tick; null on servers. */
    public static SoundHook CLIENT_SOUND_HOOK;

    /**
     * Both stay null until register() runs.
     */
    public static class_2248 GENERATOR;
    public static class_1792 GENERATOR_ITEM;

    /** Ticks between the generator's updates of the axle above. */
    public static final int UPDATE_TICKS = 20;
    /** Average running ticks per point of charge. */
    public static final int TICKS_PER_CHARGE = 1200;
    /** Power given to the axle on top, the most an axle carries. */
    public static final int AXLE_POWER = 3;

    private GeneratorContent() {}

    /** A client hook that plays a running generator's sound. */
    @FunctionalInterface
    public interface SoundHook {
        void tick(class_1937 level, class_2338 pos, class_2680 state);
    }

    /** Registers the generator block and item ("generator") and lists the item with the redstone blocks. */
    public static void register() {
        // The block is registered first because the item wraps GENERATOR.
        GENERATOR = class_2378.method_10230(class_7923.field_41175, BetterThanWolvesTilling.id("generator"),
                new GeneratorBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_15987)
                        .method_29292().method_9629(3.0F, 6.0F).method_9626(class_2498.field_11533)));
        GENERATOR_ITEM = class_2378.method_10230(class_7923.field_41178, BetterThanWolvesTilling.id("generator"),
                new class_1747(GENERATOR, new class_1792.class_1793()));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register(entries -> entries.method_45421(GENERATOR_ITEM));
        BetterThanWolvesTilling.LOGGER.info("[{}] Generator registered - charge it with a Charged Battery to turn the axle on top.",
                BetterThanWolvesTilling.MOD_ID);
    }

    /** The generator block: CHARGE 0-15 left, PAUSED while it gets a redstone signal. */
    public static class GeneratorBlock extends class_2248 {

        public static final MapCodec<GeneratorBlock> CODEC = method_54094(GeneratorBlock::new);
        /**
         * 15 is the value a battery writes, so charging always means a full generator.
         */
        public static final class_2758 CHARGE = class_2758.method_11867("charge", 0, 15);
        public static final class_2746 PAUSED = class_2746.method_11825("paused");

        public GeneratorBlock(class_4970.class_2251 settings) {
            super(settings);
            // A new generator starts empty and unpaused.
            method_9590(field_10647.method_11664().method_11657(CHARGE, 0).method_11657(PAUSED, false));
        }

        @Override
        protected MapCodec<? extends class_2248> method_53969() {
            return CODEC;
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(CHARGE, PAUSED);
        }

        /**
         * Both conditions are needed; a paused generator keeps its charge untouched.
         */
        public static boolean isRunning(class_2680 state) {
            return state.method_11654(CHARGE) > 0 && !state.method_11654(PAUSED);
        }

        @Override
        protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                          class_1657 player, class_1268 hand, class_3965 hit) {
            // Any other stack, or a missing battery registration, leaves the use to default
            // handling.
            if (BatteryContent.CHARGED_BATTERY == null || !stack.method_31574(BatteryContent.CHARGED_BATTERY)) {
                return class_9062.field_47731;
            }
            // A full generator refuses the battery, so none is wasted.
            if (state.method_11654(CHARGE) >= 15) {
                return class_9062.field_47732;
            }
            if (!level.method_8608()) {
                // Charging sets 15 rather than adding, so a generator at 7 also goes to 15.
                level.method_8652(pos, state.method_11657(CHARGE, 15), 3);
                level.method_8396(null, pos, class_3417.field_14566, class_3419.field_15245, 1.0F, 1.0F);
                // Creative players keep their battery and get no dead one.
                if (!player.method_7337()) {
                    stack.method_7934(1);
                    class_1799 dead = new class_1799(BatteryContent.BATTERY);
                    // With no room in the inventory, the dead battery is dropped at the player
                    // instead of lost.
                    if (!player.method_31548().method_7394(dead)) {
                        player.method_7328(dead, false);
                    }
                }
                // This tick starts the run loop in method_9588. Without it, a charged generator
                // would never turn the axle or spend charge.
                level.method_39279(pos, this, 1);
            }
            return class_9062.method_55644(level.method_8608());
        }

        @Override
        protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean notify) {
            // Only a fresh placement sets PAUSED from the current signal and starts the loop.
            // State changes of an existing generator do not re-enter here.
            if (!oldState.method_27852(this)) {
                level.method_8652(pos, state.method_11657(PAUSED, level.method_49803(pos)), 2);
                level.method_39279(pos, this, 1);
            }
        }

        @Override
        protected void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 source, class_2338 sourcePos, boolean notify) {
            boolean powered = level.method_49803(pos);
            // The state is written only when the signal changes. The tick scheduled with it
            // applies the change to the axle at once: paused stops it, unpaused restarts the loop.
            if (powered != state.method_11654(PAUSED)) {
                level.method_8652(pos, state.method_11657(PAUSED, powered), 3);
                level.method_39279(pos, this, 1);
            }
        }

        @Override
        protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
            boolean running = isRunning(state);
            // 1200 / 20 gives a 1-in-60 chance per update. One point therefore lasts 60 updates,
            // or 1200 ticks, on average, and a full 15 lasts about 18000 ticks.
            if (running && random.method_43048(TICKS_PER_CHARGE / UPDATE_TICKS) == 0) {
                state = state.method_11657(CHARGE, state.method_11654(CHARGE) - 1);
                level.method_8652(pos, state, 3);
                // Recomputed so the axle stops in the same tick the last charge runs out.
                running = isRunning(state);
            }
            // Called even when stopped, so a paused or empty generator sets the axle back to 0.
            driveAxle(level, pos, running);
            // A stopped generator schedules nothing, which ends the loop.
            if (running) {
                level.method_39279(pos, this, UPDATE_TICKS);
            }
        }

        /** Sets the power of a vertical axle on top: full while running, none otherwise. */
        private static void driveAxle(class_1937 level, class_2338 pos, boolean running) {
            class_2338 above = pos.method_10084();
            class_2680 axle = level.method_8320(above);
            // Only a vertical bwt axle is driven; any other block above is left alone.
            if (!(axle.method_26204() instanceof AxleBlock)
                    || axle.method_11654(AxleBlock.field_11459) != class_2350.class_2351.field_11052) {
                return;
            }
            int power = running ? AXLE_POWER : 0;
            // The state is written only on a change, so a steady run does not update the axle
            // every 20 ticks.
            if (axle.method_11654(AxleBlock.MECH_POWER) != power) {
                level.method_8652(above, axle.method_11657(AxleBlock.MECH_POWER, power), 3);
            }
        }

        @Override
        public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
            // The hook is null on servers, so this check skips it there.
            if (CLIENT_SOUND_HOOK != null && isRunning(state)) {
                CLIENT_SOUND_HOOK.tick(level, pos, state);
            }
        }
    }
}
