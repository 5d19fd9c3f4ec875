package com.bwt.blocks.turntable;

import com.bwt.blocks.MechPowerBlockBase;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * Stand-in for Better With Time's TurntableBlock: a turntable whose speed setting (0..3) picks its turn interval; while a
 * turning axle powers it, its block entity turns the block on top.
 */
public class TurntableBlock extends class_2248 implements class_2343, MechPowerBlockBase {
    /** The speed setting, 0..3. */
    public static final class_2758 TICK_SETTING = class_2758.method_11867("tick_setting", 0, 3);

    public TurntableBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(TICK_SETTING, 0).method_11657(MECH_POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(TICK_SETTING, MECH_POWERED);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        MechPowerBlockBase.updatePower(state, world, pos);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TurntableBlockEntity(TurntableBlockEntity.TYPE, pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return world.method_8608() || type != TurntableBlockEntity.TYPE ? null
                : (class_5558<T>) (class_5558<TurntableBlockEntity>) TurntableBlockEntity::tick;
    }
}
