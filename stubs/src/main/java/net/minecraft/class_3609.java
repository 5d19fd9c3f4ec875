package net.minecraft;

/** Stand-in for Minecraft's FlowableFluid (class_3609): a fluid with still and flowing forms; its states carry FALLING, flowing ones also LEVEL (spreading is plain: down, else to the four sides one step lower). */
public abstract class class_3609 extends class_3611 {
    /** FALLING */
    public static final class_2746 field_15902 = class_2746.method_11825("falling");
    /** LEVEL (1..8, flowing forms) */
    public static final class_2758 field_15900 = class_2758.method_11867("level", 1, 8);

    @Override
    protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
        builder.method_11667(field_15902);
    }

    /** getFlowing */
    public abstract class_3611 method_15750();

    /** getStill */
    public abstract class_3611 method_15751();

    /** isInfinite(world) */
    protected abstract boolean method_15737(class_1937 world);

    /** beforeBreakingBlock(world, pos, state) */
    protected abstract void method_15730(class_1936 world, class_2338 pos, class_2680 state);

    /** getMaxFlowDistance(world) */
    protected abstract int method_15733(class_4538 world);

    /** getLevelDecreasePerBlock(world) */
    protected abstract int method_15739(class_4538 world);

    /** getStill(falling): the still fluid's state */
    public class_3610 method_15729(boolean falling) {
        return method_15751().method_15785().method_11657(field_15902, falling);
    }

    /** getFlowing(level, falling): the flowing fluid's state at that level */
    public class_3610 method_15728(int level, boolean falling) {
        return method_15750().method_15785().method_11657(field_15900, level).method_11657(field_15902, falling);
    }

    /** onScheduledTick(world, pos, state): flows into the air below, else (over ground) into the air at its sides, one step lower */
    public void method_15778(class_1937 world, class_2338 pos, class_3610 state) {
        // Minecraft's flowing fluids weigh max flow distance, infinite sources and replaceability;
        // this tick never calls method_15733 or method_15737 and fills only air.
        class_2338 below = pos.method_10074();
        if (world.method_8320(below).method_26215()) {
            world.method_8652(below, method_15728(8, true).method_15759(), 3);
            return;
        }
        // over fluid it only keeps falling; it spreads sideways over ground
        if (!world.method_8316(below).method_15769()) {
            return;
        }
        boolean falling = state.method_28498(field_15902) && state.method_11654(field_15902);
        int level = (falling ? 8 : state.method_15761()) - method_15739(world);
        if (level <= 0) {
            return;
        }
        for (class_2350 side : new class_2350[] {class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034}) {
            if (world.method_8320(pos.method_10093(side)).method_26215()) {
                world.method_8652(pos.method_10093(side), method_15728(level, false).method_15759(), 3);
            }
        }
    }

    /** getBlockStateLevel(state): the fluid block LEVEL for a fluid state (0 = source, +8 when falling) */
    protected static int method_15741(class_3610 state) {
        if (state.method_15771()) {
            return 0;
        }
        boolean falling = state.method_28498(field_15902) && state.method_11654(field_15902);
        return 8 - Math.min(state.method_15761(), 8) + (falling ? 8 : 0);
    }
}
