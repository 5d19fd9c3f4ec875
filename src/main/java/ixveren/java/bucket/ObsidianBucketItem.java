/*
 * Handles right-click use for obsidian buckets. A ray cast from the player picks the clicked
 * block, then permission checks run, then the empty bucket scoops a source or a filled one places
 * its fluid. filledWith maps a scooped fluid to an ObsidianBuckets item, and pouring hands back
 * ObsidianBuckets.EMPTY, so those items must be registered before a bucket is used. World changes
 * and sounds happen only on the server, while both sides return the same resulting stack.
 */
package ixveren.java.bucket;

import ixveren.java.smelter.SoulLavaFluid;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5328;

/**
 * An obsidian bucket holding one fluid (or none). The empty one scoops up a source block of
 * water, lava or soul lava into the matching obsidian bucket; a filled one pours its source
 * block out and leaves the empty obsidian bucket. Water boils away in ultrawarm dimensions, as
 * from a normal bucket.
 */
public class ObsidianBucketItem extends class_1792 {

    private final class_3611 fluid;

    public ObsidianBucketItem(class_3611 fluid, class_1792.class_1793 settings) {
        super(settings);
        this.fluid = fluid;
    }

    /** The fluid held; {@code class_3612.field_15906} (empty) for the empty bucket. */
    public class_3611 getFluid() {
        return fluid;
    }

    /** The filled obsidian bucket for a source of {@code held}, or null when there is none. */
    public static class_1792 filledWith(class_3611 held) {
        if (held == class_3612.field_15910) {
            return ObsidianBuckets.WATER;
        }
        if (held == class_3612.field_15908) {
            return ObsidianBuckets.LAVA;
        }
        // The null test matters while SoulLavaFluid.SOURCE is still unset: a null fluid would
        // otherwise equal it and map to the soul lava bucket.
        if (held != null && held == SoulLavaFluid.SOURCE) {
            return ObsidianBuckets.SOUL_LAVA;
        }
        return null;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        boolean empty = fluid == class_3612.field_15906;
        // The ray-cast mode depends on whether the bucket is empty, so only the empty bucket's ray
        // is set up to stop on a fluid it can scoop.
        class_3965 hit = method_7872(level, player, empty ? class_3959.class_242.field_1345 : class_3959.class_242.field_1348);
        if (hit.method_17783() != class_239.class_240.field_1332) {
            // A miss passes the use on. A denied position, just below, fails instead.
            return class_1271.method_22430(stack);
        }
        class_2338 pos = hit.method_17777();
        // Both the clicked block and the space in front of the clicked face must be open to this
        // player, even when scooping.
        if (!level.method_8505(player, pos) || !player.method_7343(pos.method_10093(hit.method_17780()), hit.method_17780(), stack)) {
            return class_1271.method_22431(stack);
        }
        if (empty) {
            class_3610 there = level.method_8316(pos);
            class_1792 filled = filledWith(there.method_15772());
            // Only a source of water, lava or soul lava fills the bucket; flowing fluid or any
            // other fluid fails.
            if (filled == null || !there.method_15771()) {
                return class_1271.method_22431(stack);
            }
            if (!level.method_8608()) {
                class_2680 state = level.method_8320(pos);
                // A block with the class_2741.field_12508 property keeps its block and only has
                // that property set to false; any other block becomes class_2246.field_10124.
                level.method_8652(pos, state.method_28498(class_2741.field_12508)
                        ? state.method_11657(class_2741.field_12508, false) : class_2246.field_10124.method_9564(), 11);
                // Water plays one fill sound; lava and soul lava share the other.
                level.method_8396(null, pos, there.method_15772() == class_3612.field_15910
                        ? class_3417.field_15126 : class_3417.field_15202, class_3419.field_15245, 1.0F, 1.0F);
            }
            // class_5328.method_30012 gives the player the filled bucket in exchange for the one
            // used.
            return class_1271.method_29237(class_5328.method_30012(stack, player, new class_1799(filled)), level.method_8608());
        }
        // Poured into the clicked block when it can be replaced, else in front of the clicked face.
        class_2338 target = level.method_8320(pos).method_45474() ? pos : pos.method_10093(hit.method_17780());
        // Both choices can fail: a solid clicked block with a solid block in front of its face
        // leaves nowhere to pour.
        if (!level.method_8320(target).method_45474()) {
            return class_1271.method_22431(stack);
        }
        if (!level.method_8608()) {
            // When water is not placed here, only a hiss sound plays, yet the bucket still comes
            // back empty below.
            if (fluid == class_3612.field_15910 && level.method_8597().comp_644()) {
                level.method_8396(null, target, class_3417.field_15102, class_3419.field_15245, 0.5F, 2.6F);
            } else {
                // Places the fluid's own block state, overwriting whatever replaceable block sat
                // at target.
                level.method_8652(target, fluid.method_15785().method_15759(), 11);
                level.method_8396(null, target, fluid == class_3612.field_15910
                        ? class_3417.field_14834 : class_3417.field_15010, class_3419.field_15245, 1.0F, 1.0F);
            }
        }
        // Creative players keep the filled bucket. If ObsidianBuckets.EMPTY is null the filled
        // stack is kept too, so pouring never hands back a null item.
        class_1799 result = player.method_7337() || ObsidianBuckets.EMPTY == null ? stack : new class_1799(ObsidianBuckets.EMPTY);
        return class_1271.method_29237(result, level.method_8608());
    }
}
