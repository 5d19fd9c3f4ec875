package net.minecraft;

/** Stand-in for Minecraft's WaterFluid (class_3621): water, still and flowing (spreading is not simulated). */
public abstract class class_3621 extends class_3609 {
    @Override
    public class_3611 method_15750() {
        return class_3612.field_15909;
    }

    @Override
    public class_3611 method_15751() {
        return class_3612.field_15910;
    }

    @Override
    public boolean method_15780(class_3611 fluid) {
        return fluid == class_3612.field_15910 || fluid == class_3612.field_15909;
    }

    /** isInfinite: water makes new sources */
    @Override
    protected boolean method_15737(class_1937 world) {
        // Always true here, unlike Minecraft, which reads the water source conversion game rule.
        return true;
    }

    /** beforeBreakingBlock: the block the water washes away drops its items */
    @Override
    protected void method_15730(class_1936 world, class_2338 pos, class_2680 state) {
        class_2586 blockEntity = state.method_31709() ? world.method_8321(pos) : null;
        class_2248.method_9610(state, world, pos, blockEntity);
    }

    /** getMaxFlowDistance */
    @Override
    protected int method_15733(class_4538 world) {
        return 4;
    }

    /** getLevelDecreasePerBlock */
    @Override
    protected int method_15739(class_4538 world) {
        return 1;
    }

    /** toBlockState: the water block (its flowing levels are not modelled) */
    @Override
    protected class_2680 method_15790(class_3610 state) {
        // Every water state, still or flowing, gives this one default block state, unlike
        // Minecraft, which sets the block's LEVEL from method_15741.
        return class_2246.field_10382.method_9564();
    }

    /** Still (class_3623): a water source. */
    public static class class_3623 extends class_3621 {
        @Override
        public boolean method_15793(class_3610 state) {
            return true;
        }

        @Override
        public int method_15779(class_3610 state) {
            return 8;
        }
    }

    /** Flowing (class_3622): water that has spread from a source, with its LEVEL. */
    public static class class_3622 extends class_3621 {
        @Override
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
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
