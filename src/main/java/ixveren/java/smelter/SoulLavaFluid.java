/*
 * Defines soul lava as two fluids, a still source and a flowing form, plus the fluid block that
 * places them; register() creates all three and stores them in static fields. The overrides tie
 * the two fluids together as one kind and give them lava's short reach and slow pace. They also
 * forbid new sources and map each fluid state to the block state with the matching level. The
 * bucket is read from ObsidianBuckets when it is asked for.
 */
package ixveren.java.smelter;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.bucket.ObsidianBuckets;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * Soul lava: a lava-like fluid (slow, short flow, never infinite) with its own block. It is what
 * soul urns turn the industrial smelter's lava into ({@link IndustrialSmelter}), and the obsidian
 * soul lava bucket carries it.
 */
public abstract class SoulLavaFluid extends class_3609 {
    /** The still fluid; null until register() runs. */
    public static class_3609 SOURCE;
    /** The flowing fluid; null until register() runs. */
    public static class_3609 FLOWING;
    /** The placed fluid block; null until register() runs. */
    public static class_2404 BLOCK;

    /** Registers the two fluids and the fluid block under better-than-ocelots:soul_lava. */
    public static void register() {
        SOURCE = class_2378.method_10230(class_7923.field_41173, BetterThanWolvesTilling.id("soul_lava"), new Source());
        FLOWING = class_2378.method_10230(class_7923.field_41173, BetterThanWolvesTilling.id("flowing_soul_lava"), new Flowing());
        // The block is built from SOURCE, so the fluids have to be registered first; its light
        // function returns 15 for every state.
        BLOCK = class_2378.method_10230(class_7923.field_41175, BetterThanWolvesTilling.id("soul_lava"),
                new class_2404(SOURCE, class_4970.class_2251.method_9637().method_31710(class_3620.field_15976)
                        .method_9634().method_9640().method_9632(100.0F).method_9631(state -> 15)
                        .method_42327().method_22488().method_50012(class_3619.field_15971)) {
                });
        BetterThanWolvesTilling.LOGGER.info("[{}] Soul lava registered.", BetterThanWolvesTilling.MOD_ID);
    }

    /**
     * Both subclasses inherit these, so the source and the flowing form always name the same pair
     * as their partners.
     */
    @Override
    public class_3611 method_15750() {
        return FLOWING;
    }

    @Override
    public class_3611 method_15751() {
        return SOURCE;
    }

    /** The obsidian soul lava bucket, or nothing before the buckets are registered. */
    @Override
    public class_1792 method_15774() {
        // Read on every call, so the bucket is found whenever ObsidianBuckets has registered it,
        // whatever the order of registration.
        return ObsidianBuckets.SOUL_LAVA != null ? ObsidianBuckets.SOUL_LAVA : class_1802.field_8162;
    }

    @Override
    public boolean method_15780(class_3611 fluid) {
        return fluid == SOURCE || fluid == FLOWING;
    }

    /** Never makes new sources, like lava. */
    @Override
    protected boolean method_15737(class_1937 world) {
        return false;
    }

    @Override
    protected void method_15730(class_1936 world, class_2338 pos, class_2680 state) {
        // Burns what it flows into, leaving nothing behind.
    }

    /** Lava's overworld flow distance: two blocks. */
    @Override
    protected int method_15733(class_4538 world) {
        return 2;
    }

    /**
     * Each block of flow loses 2 levels, so from a source at 8 the flowing levels go 6, 4, 2 and
     * then stop.
     */
    @Override
    protected int method_15739(class_4538 world) {
        return 2;
    }

    /** Lava's overworld pace. */
    @Override
    public int method_15789(class_4538 world) {
        // Ticks between flow updates; 30, against water's 5, makes it spread slowly.
        return 30;
    }

    @Override
    protected float method_15784() {
        return 100.0F;
    }

    @Override
    protected boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) {
        // No other fluid can flow into soul lava and replace it, from any side.
        return false;
    }

    @Override
    protected class_2680 method_15790(class_3610 state) {
        // Before register() the block is missing, so fluid states map to air instead of failing.
        if (BLOCK == null) {
            return class_2246.field_10124.method_9564();
        }
        // The block's level comes from the fluid state through the base class, so the source and
        // each flowing level get their own block state.
        return BLOCK.method_9564().method_11657(class_2404.field_11278, method_15741(state));
    }

    /** The still soul lava: always level 8. */
    public static class Source extends SoulLavaFluid {
        @Override
        public boolean method_15793(class_3610 state) {
            return true;
        }

        @Override
        public int method_15779(class_3610 state) {
            return 8;
        }
    }

    /** Flowing soul lava, whose level is kept in its state. */
    public static class Flowing extends SoulLavaFluid {
        @Override
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            // Adds the level property that only the flowing form carries; Source has none and
            // always reports 8.
            builder.method_11667(field_15900);
        }

        @Override
        public boolean method_15793(class_3610 state) {
            return false;
        }

        @Override
        public int method_15779(class_3610 state) {
            return state.method_11654(field_15900);
        }
    }
}
