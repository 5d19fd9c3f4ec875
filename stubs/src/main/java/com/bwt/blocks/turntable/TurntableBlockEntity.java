package com.bwt.blocks.turntable;

import com.bwt.blocks.MechPowerBlockBase;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_7225;

/**
 * Stand-in for Better With Time's TurntableBlockEntity: a turntable's state, saved with a crafting turn counter. Each
 * turn interval (10, 20, 40 or 80 ticks by the speed setting) a powered turntable turns the block on top a quarter
 * clockwise (its facing, or a lying pillar's axis) when {@link CanRotateHelper} allows its class (a class with no rule turns).
 */
public class TurntableBlockEntity extends class_2586 {
    public static final class_2591<TurntableBlockEntity> TYPE = new class_2591<>((pos, state) -> new TurntableBlockEntity(null, pos, state));
    private static final int[] INTERVALS = {10, 20, 40, 80};

    private int ticks;
    private int craftingTurnCounter;

    public TurntableBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type == null ? TYPE : type, pos, state);
    }

    /** The server ticker. */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, TurntableBlockEntity turntable) {
        if (!state.method_11654(MechPowerBlockBase.MECH_POWERED)
                || ++turntable.ticks < INTERVALS[state.method_11654(TurntableBlock.TICK_SETTING)]) return;
        turntable.ticks = 0;
        class_2338 top = pos.method_10084();
        class_2680 on = world.method_8320(top);
        CanRotateHelper.CanRotatePredicate rule = CanRotateHelper.get(on.method_26204().getClass());
        if (on.method_26215() || rule != null && !rule.canRotate(world, top, on)) return;
        if (on.method_28498(class_2741.field_12481)) {
            world.method_8652(top, on.method_11657(class_2741.field_12481, on.method_11654(class_2741.field_12481).method_10170()), 3);
        } else if (on.method_28498(class_2741.field_12496) && on.method_11654(class_2741.field_12496) != class_2350.class_2351.field_11052) {
            world.method_8652(top, on.method_11657(class_2741.field_12496, on.method_11654(class_2741.field_12496) == class_2350.class_2351.field_11048
                    ? class_2350.class_2351.field_11051 : class_2350.class_2351.field_11048), 3);
        }
        turntable.method_5431();
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        nbt.method_10569("craftingTurnCounter", craftingTurnCounter);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        craftingTurnCounter = nbt.method_10550("craftingTurnCounter");
    }
}
