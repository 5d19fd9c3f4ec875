package ixveren.java.berry;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3830;
import net.minecraft.class_3965;
import net.minecraft.class_5712;

/**
 * The server-side logic of the planted berry bush: growth counted in lit
 * quarter days, planting on farmland, and picking.
 */
public final class SweetBerries {

    /** In-game ticks per quarter day. */
    static final long QUARTER = 6000L;
    /** Minimum lit quarter days from planting to stage 1. */
    public static final int GROW_MIN = 16;
    /** Position-based extra quarters, 0 to GROW_SPREAD - 1, added to GROW_MIN. */
    public static final int GROW_SPREAD = 9;
    /** Quarter days a stage-1 bush needs to reach stage 2. */
    public static final int FORMING = 2;
    /** Quarter days at which a stage-2 bush ripens. */
    public static final int RIPE = 4;
    /** Minimum light above the bush for a quarter day to count. */
    public static final int LIGHT = 9;

    private SweetBerries() {}

    /**
     * The current quarter day, modulo 16.
     */
    static int clock(class_1937 level) {
        // With 6000 ticks a quarter, time 30000 gives quarter 5 and clock 5, and time 102000 gives
        // quarter 17 and clock 1. floorMod keeps the result in 0-15 even for negative time.
        long quarter = level.method_8532() / QUARTER;
        return (int) Math.floorMod(quarter, 16L);
    }

    /** How long a planting here needs, in quarter days, from its position. */
    public static int growQuarters(class_2338 pos) {
        // The modulo gives 0 to 8, so the need is 16 to 24 quarters; a value of -5 gives 4, so 20.
        // The top of 24 fits the QUARTERS cap, so stage 1 is always reachable.
        return GROW_MIN
                + (int) Math.floorMod(class_3532.method_15389(pos), (long) GROW_SPREAD);
    }

    /**
     * The bush at the given age, with its clock set to now and nothing
     * accrued.
     */
    public static class_2680 fresh(class_2680 state, class_1937 level, int age) {
        // A state without CLOCK only has its age set.
        state = state.method_11657(class_3830.field_17000, age);
        if (state.method_28498(BerryProps.CLOCK)) {
            // The current quarter has already been seen; nothing accrued yet.
            state = state.method_11657(BerryProps.CLOCK, clock(level))
                    .method_11657(BerryProps.QUARTERS, 0);
        }
        return state;
    }

    /**
     * The tick itself: once per new quarter day, count it if the bush is lit,
     * and grow a stage once enough quarters are stored.
     */
    public static void randomTick(class_2680 state, class_3218 level, class_2338 pos) {
        // Bushes without the added properties are left as they are.
        if (!state.method_28498(BerryProps.CLOCK)) {
            return;
        }
        int age = state.method_11654(class_3830.field_17000);
        if (age >= 3) {
            return;  // a ripe bush does not grow further
        }

        int now = clock(level);
        if (now == state.method_11654(BerryProps.CLOCK)) {
            // Still within the quarter we last saw: nothing can have happened.
            return;
        }

        int quarters = state.method_11654(BerryProps.QUARTERS);
        // Light is read above the bush when the tick runs. However many quarters passed since the
        // last tick, at most one is counted.
        if (level.method_22335(pos.method_10084(), 0) >= LIGHT) {
            // The cap of 24 is the largest value QUARTERS accepts.
            quarters = Math.min(RIPE * 6, quarters + 1);
        }

        class_2680 next = state.method_11657(BerryProps.CLOCK, now)
                .method_11657(BerryProps.QUARTERS, quarters);

        // Only the move to stage 1 resets the count. Stages 2 and 3 then need 2 and 4 quarters
        // counted from that reset, not 4 more after stage 2.
        if (age == 0 && quarters >= growQuarters(pos)) {
            next = next.method_11657(class_3830.field_17000, 1).method_11657(BerryProps.QUARTERS, 0);
        } else if (age == 1 && quarters >= FORMING) {
            next = next.method_11657(class_3830.field_17000, 2);
        } else if (age == 2 && quarters >= RIPE) {
            next = next.method_11657(class_3830.field_17000, 3);
        }

        level.method_8652(pos, next, 2);
        // Only a change of stage is announced.
        if (next.method_11654(class_3830.field_17000) != age) {
            level.method_43276(class_5712.field_28733, pos,
                    class_5712.class_7397.method_43287(next));
        }
    }

    /**
     * Sweet berries used on the top of farmland plant a fresh bush above it.
     */
    public static class_1269 tryPlant(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        class_1799 stack = player.method_5998(hand);
        // Only berries used on the top face plant; anything else passes.
        if (!stack.method_31574(class_1802.field_16998) || hit.method_17780() != class_2350.field_11036) {
            return class_1269.field_5811;
        }

        class_2338 soil = hit.method_17777();
        if (!(level.method_8320(soil).method_26204() instanceof class_2344)) {
            return class_1269.field_5811;
        }

        class_2338 at = soil.method_10084();
        class_2680 bush = class_2246.field_16999.method_9564();
        // The spot must be replaceable, the bush must be able to stay there, and the player must
        // be allowed to place it.
        if (!level.method_8320(at).method_45474()
                || !bush.method_26184(level, at)
                || !player.method_7343(at, class_2350.field_11036, stack)) {
            return class_1269.field_5811;
        }

        // The client makes no change and only reports success; the server places the bush, plays
        // the sound and takes one berry.
        if (!level.method_8608()) {
            class_2680 placed = fresh(bush, level, 0);
            level.method_8652(at, placed, 3);
            level.method_8396(null, at, class_3417.field_17616,
                    class_3419.field_15245, 1.0F,
                    0.8F + level.field_9229.method_43057() * 0.4F);
            level.method_43276(class_5712.field_28164, at,
                    class_5712.class_7397.method_43286(player, placed));
            stack.method_57008(1, player);
        }
        return class_1269.field_5812;
    }

    /**
     * A right-click on the bush.  A ripe bush drops one berry and goes back
     * to stage 1 with a fresh clock.
     */
    public static class_1269 tryPick(class_1657 player, class_1937 level, class_2338 pos, class_2680 state) {
        int age = state.method_11654(class_3830.field_17000);
        // A ripe bush drops one berry and returns to stage 1 with a fresh clock, so it needs 4 lit
        // quarters to ripen again.
        if (age >= 3) {
            if (!level.method_8608()) {
                class_2248.method_9577(level, pos, new class_1799(class_1802.field_16998, 1));
                level.method_8396(null, pos, class_3417.field_17617,
                        class_3419.field_15245, 1.0F,
                        0.8F + level.field_9229.method_43057() * 0.4F);
                class_2680 next = fresh(state, level, 1);
                level.method_8652(pos, next, 2);
                level.method_43276(class_5712.field_28733, pos,
                        class_5712.class_7397.method_43286(player, next));
            }
            return class_1269.field_5812;
        }
        if (age == 2 && !player.method_21823()) {
            return class_1269.field_5814; // not ripe yet: refuse unless sneaking
        }
        return class_1269.field_5811;
    }

}
