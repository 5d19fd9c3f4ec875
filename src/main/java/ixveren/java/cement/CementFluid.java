/*
 * Defines the cement fluid type, with still and flowing variants stored in SOURCE and FLOWING.
 * CementBlock asks these variants for fluid states while the cement is wet, and method_15790 turns
 * a fluid state back into a cement block by mapping level to distance the other way. Most
 * overrides turn fluid behavior off: neither variant is infinite, can be replaced or yields a
 * bucket.
 */
package ixveren.java.cement;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4538;

/**
 * Wet cement as a fluid: what {@link CementBlock} reports as its fluid state, so cement looks and
 * renders like a liquid while it is wet. Spreading, drying and setting are done by the block;
 * this fluid never flows on its own (it has no bucket, is not infinite and replaces nothing).
 */
public abstract class CementFluid extends class_3609 {

    /** Set by {@link Cement#register()}. */
    public static class_3609 SOURCE;
    public static class_3609 FLOWING;

    /** Ticks between flow steps reported to the fluid engine. */
    public static final int TICK_RATE = 10;

    @Override
    public class_3611 method_15750() {
        // Both variants answer with the static fields, so this and method_15751 return null until
        // registration sets them.
        return FLOWING;
    }

    @Override
    public class_3611 method_15751() {
        return SOURCE;
    }

    @Override
    public boolean method_15780(class_3611 fluid) {
        // Matches either variant, so still and flowing cement count as the same fluid.
        return fluid == SOURCE || fluid == FLOWING;
    }

    @Override
    protected boolean method_15737(class_1937 level) {
        return false;
    }

    @Override
    protected void method_15730(class_1936 level, class_2338 pos, class_2680 state) {
        // Passes a block entity only when the state says it has one; a plain block gets null.
        class_2586 blockEntity = state.method_31709() ? level.method_8321(pos) : null;
        net.minecraft.class_2248.method_9610(state, level, pos, blockEntity);
    }

    @Override
    protected int method_15733(class_4538 level) {
        return 4;
    }

    @Override
    protected int method_15739(class_4538 level) {
        return 1;
    }

    @Override
    public class_1792 method_15774() {
        // Cement is poured from bwt's cement bucket; it cannot be scooped back up.
        return class_1802.field_8162;
    }

    @Override
    protected boolean method_15777(class_3610 state, class_1922 level, class_2338 pos, class_3611 fluid, class_2350 direction) {
        return false;
    }

    @Override
    public int method_15789(class_4538 level) {
        // Equal to CementBlock.SPREAD_DELAY but defined on its own, so changing one does not
        // change the other.
        return TICK_RATE;
    }

    @Override
    protected float method_15784() {
        return 100.0F;
    }

    /** The cement block for a fluid state: a source is distance 0, flowing levels map back to distance. */
    @Override
    protected class_2680 method_15790(class_3610 state) {
        // Worked values: level 6 gives (8 - 6) * 2 = 4, level 1 gives 14, and level 0 gives 16,
        // the cap. Every state built here keeps AGE at its default 0, so it is fresh cement.
        int distance = method_15793(state) ? 0 : Math.min(CementBlock.MAX_SPREAD, (8 - method_15779(state)) * 2);
        return Cement.CEMENT.method_9564().method_11657(CementBlock.DISTANCE, distance);
    }

    /** Still cement, the fluid of a source block. */
    public static class Source extends CementFluid {
        @Override
        public boolean method_15793(class_3610 state) {
            return true;
        }

        @Override
        public int method_15779(class_3610 state) {
            // A source always reports the full level 8, which method_15790 never reads because a
            // source maps straight to distance 0.
            return 8;
        }
    }

    /** Flowing cement, the fluid of a block the cement has spread into. */
    public static class Flowing extends CementFluid {
        @Override
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            // Adds the level property field_15900, which is where method_15779 reads the level.
            // Source adds no such property and reports a constant instead.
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
