/*
 * Cement is a block whose state holds a sideways distance and an age, and scheduled ticks drive
 * it. method_9615 starts a clock on each new cement block, and method_9588 moves it from fresh to
 * wet to dry, then turns it into stone. Spreading happens once, on the step from fresh to wet, by
 * placing new fresh blocks that start their own clocks, so the front advances one block every
 * SPREAD_DELAY ticks. The fluid state, collision and render type all follow isWet, so they change
 * together when age reaches 2.
 */
package ixveren.java.cement;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Poured cement. A poured source spreads: straight down while it can, otherwise sideways one
 * block further each step, up to {@value #MAX_SPREAD} blocks from the source. Each cement block
 * stops flowing and dries {@value #DRY_TICKS} ticks after it appeared, and sets to stone after
 * {@value #SET_TICKS}. While wet it reads as cement fluid and has no collision.
 */
public class CementBlock extends class_2248 {

    public static final MapCodec<CementBlock> CODEC = method_54094(CementBlock::new);

    /** Blocks the cement spreads sideways from its source. */
    public static final int MAX_SPREAD = 16;
    /** Ticks from appearing to spreading further. */
    public static final int SPREAD_DELAY = 10;
    /** Ticks from appearing to drying (no longer wet or flowing). */
    public static final int DRY_TICKS = 120;
    /** Ticks from appearing to turning into stone. */
    public static final int SET_TICKS = 240;

    /** Sideways distance from the source; 0 for the source itself. */
    public static final class_2758 DISTANCE = class_2758.method_11867("distance", 0, MAX_SPREAD);
    /** 0: fresh, still to spread; 1: wet; 2: dry, setting. */
    public static final class_2758 AGE = class_2758.method_11867("age", 0, 2);

    /**
     * The four horizontal directions. Spreading fills every open one and each check is
     * independent, so their order does not change the outcome.
     */
    private static final class_2350[] SIDES = {class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039};

    public CementBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state is distance 0 and age 0, so the default state that placeSource writes
        // is a fresh source.
        method_9590(field_10647.method_11664().method_11657(DISTANCE, 0).method_11657(AGE, 0));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(DISTANCE, AGE);
    }

    public static boolean isWet(class_2680 state) {
        return state.method_11654(AGE) < 2;
    }

    /** Cement can go where the block is air or replaceable, and is not cement already. */
    public static boolean canFlowInto(class_1937 level, class_2338 pos) {
        if (level.method_31606(pos)) {
            return false;
        }
        class_2680 state = level.method_8320(pos);
        // The null check lets this run before Cement.CEMENT is set. Refusing existing cement of
        // any age means a spread never overwrites cement, so the first front to reach a block
        // keeps its distance and clock.
        if (Cement.CEMENT != null && state.method_27852(Cement.CEMENT)) {
            return false;
        }
        return state.method_26215() || state.method_45474();
    }

    /** Pours a fresh cement source at {@code pos}; it starts spreading after {@value #SPREAD_DELAY} ticks. */
    public static void placeSource(class_1937 level, class_2338 pos) {
        // Requires Cement.CEMENT to be set; method_9615 then schedules the first tick.
        level.method_8652(pos, Cement.CEMENT.method_9564(), 3);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean notify) {
        super.method_9615(state, level, pos, oldState, notify);
        // Only a newly poured block starts its clock; its own age changes do not restart it.
        if (!oldState.method_27852(this)) {
            level.method_39279(pos, this, SPREAD_DELAY);
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // Timeline from a block's appearance: at tick 10 it spreads and turns wet, rescheduling
        // 110 ticks for a total of 120; it then dries and reschedules 120 for a total of 240;
        // finally it becomes stone.
        int age = state.method_11654(AGE);
        if (age == 0) {
            // Spreading runs only at age 0, so each block spreads exactly once.
            spread(level, pos, state.method_11654(DISTANCE));
            level.method_8652(pos, state.method_11657(AGE, 1), 2);
            level.method_39279(pos, this, DRY_TICKS - SPREAD_DELAY);
        } else if (age == 1) {
            level.method_8652(pos, state.method_11657(AGE, 2), 3);
            level.method_39279(pos, this, SET_TICKS - DRY_TICKS);
        } else {
            // Stone replaces the cement and no tick is scheduled, which ends the clock.
            level.method_8652(pos, class_2246.field_10340.method_9564(), 3);
        }
    }

    /** Flows down at the same distance, or else sideways one step further while within range. */
    private void spread(class_1937 level, class_2338 pos, int distance) {
        // Downward flow keeps the distance, so falling cement does not use up its range. A source
        // poured over a 3-deep pit fills the column at distance 0, and the bottom block can still
        // spread 16 blocks. While the space below is open, this block spreads nothing sideways.
        class_2338 below = pos.method_10074();
        if (canFlowInto(level, below)) {
            level.method_8652(below, method_9564().method_11657(DISTANCE, distance), 3);
            return;
        }
        // A block at distance 16 can still fall but never spreads sideways, which bounds the
        // sideways reach.
        if (distance >= MAX_SPREAD) {
            return;
        }
        for (class_2350 side : SIDES) {
            class_2338 next = pos.method_10093(side);
            if (canFlowInto(level, next)) {
                // Each new side block gets distance + 1, so a block at 3 places blocks at 4 beside
                // it.
                level.method_8652(next, method_9564().method_11657(DISTANCE, distance + 1), 3);
            }
        }
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        if (!isWet(state) || CementFluid.SOURCE == null) {
            return class_3612.field_15906.method_15785();
        }
        // Worked values: distance 1 gives 2 / 2 = 1, so level 7; distance 5 gives 3, so level 5;
        // distance 15 or 16 gives 8, which Math.max lifts to level 1.
        int distance = state.method_11654(DISTANCE);
        if (distance == 0) {
            return CementFluid.SOURCE.method_15729(false);
        }
        // Sixteen blocks of spread map onto the fluid's eight flowing levels.
        return CementFluid.FLOWING.method_15728(Math.max(1, 8 - (distance + 1) / 2), false);
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // Dry cement collides as a full cube, so it can be stood on from age 2 onward.
        return isWet(state) ? class_259.method_1073() : class_259.method_1077();
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        // Wet cement is drawn by the fluid renderer; dry cement by its block model.
        return isWet(state) ? class_2464.field_11455 : class_2464.field_11458;
    }
}
