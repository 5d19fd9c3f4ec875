package ixveren.java.onion;

import ixveren.java.CropGrowth;
import ixveren.java.CropLight;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Onion crop. Ages below {@link #READY_AGE} grow like a regular crop when lit well enough; from
 * there the plant bolts on a counter, stepping to the bud age and then the final age.
 */
public class OnionBlock extends class_2302 {

    public static final MapCodec<OnionBlock> CODEC = method_54094(OnionBlock::new);

    public static final int READY_AGE = 3;
    public static final int BUD_AGE = 4;
    public static final int MAX_AGE = 5;
    public static final int TICKS_TO_BUD = 44;
    public static final int TICKS_TO_FLOWER = 18;

    public static final class_2758 AGE = class_2758.method_11867("age", 0, MAX_AGE);
    /**
     * Holds 0 to 43. The tick that reaches 44 from READY_AGE or 18 from BUD_AGE changes the age
     * instead, so that value is never stored.
     */
    public static final class_2758 BOLTING = class_2758.method_11867("bolting", 0, TICKS_TO_BUD - 1);

    public OnionBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public MapCodec<? extends class_2302> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AGE, BOLTING);
    }

    @Override
    protected class_2758 method_9824() {
        return AGE;
    }

    @Override
    public int method_9827() {
        return MAX_AGE;
    }

    @Override
    protected class_1935 method_9832() {
        return Onions.ONION_SEEDS;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // Random ticks and outside callers both go through growthTick, so the crop grows the same
        // way whichever triggers it.
        growthTick(level, pos, random);
    }

    /** Grows the crop while young, otherwise advances the bolting counter. A fully aged onion stays as it is. */
    public void growthTick(class_3218 level, class_2338 pos, class_5819 random) {
        class_2680 state = level.method_8320(pos);
        // The state is read from the world, so any position may be passed. Anything other than
        // this crop is left alone.
        if (!state.method_27852(this)) return;

        int age = method_9829(state);
        if (age >= MAX_AGE) return;     // final age: nothing more happens

        if (age < READY_AGE) {
            // regular growth, only with enough light
            if (CropLight.effectiveLight(level, pos) >= 8) {
                CropGrowth.tickStages(this, level, pos, random, READY_AGE);
            }
            return;
        }

        // ready or budding: the bolting counter advances regardless of light
        int bolting = state.method_11654(BOLTING) + 1;
        // From READY_AGE it takes 44 ticks to bud, then 18 more to flower, 62 in all. Both counts
        // must stay at most 44, the highest value bolting + 1 can reach, or the counter would
        // overflow the BOLTING range.
        int boltTicks = age == READY_AGE ? TICKS_TO_BUD : TICKS_TO_FLOWER;
        if (bolting >= boltTicks) {
            // The new state is built from the age alone, so the old counter is not carried into
            // the next stage.
            level.method_8652(pos, method_9828(age + 1), 3);
        } else {
            level.method_8652(pos, state.method_11657(BOLTING, bolting), 2);
        }
    }
}
