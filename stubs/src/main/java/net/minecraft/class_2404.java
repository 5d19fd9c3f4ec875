package net.minecraft;

/** Stand-in for Minecraft's FluidBlock (class_2404): a block of one fluid, still or flowing by its LEVEL; placing it or a change beside it schedules the fluid's tick. */
public class class_2404 extends class_2248 {
    /** fluid */
    protected final class_3611 field_11279;

    public class_2404(class_3611 fluid, class_4970.class_2251 settings) {
        super(settings);
        this.field_11279 = fluid;
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        int level = state.method_11654(field_11278);
        if (level == 0 || !(field_11279 instanceof class_3609 flowable)) {
            return field_11279.method_15785();
        }
        return flowable.method_15728(level >= 8 ? 8 : 8 - level, level >= 8);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Always schedules the tick; Minecraft's FluidBlock first runs its neighbour-fluid check,
        // which may replace the block, and schedules only if that check passes.
        world.method_39281(pos, state.method_26227().method_15772(), field_11279.method_15789(world));
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
            class_2338 pos, class_2338 neighborPos) {
        // Schedules on every neighbour change; Minecraft's FluidBlock does so only when this fluid
        // or the neighbour's fluid is still.
        world.method_39281(pos, state.method_26227().method_15772(), field_11279.method_15789(world));
        return state;
    }

    /** LEVEL (0 = source, 1..7 flowing, 8..15 falling) */
    public static final class_2758 field_11278 = class_2758.method_11867("level", 0, 15);

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11278);
    }
}
