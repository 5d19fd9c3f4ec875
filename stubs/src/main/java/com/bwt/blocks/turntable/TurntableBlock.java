package com.bwt.blocks.turntable;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

/** Stand-in for Better With Time's TurntableBlock: a turntable whose speed setting (0..3) picks its turn interval. */
public class TurntableBlock extends class_2248 {
    /** The speed setting, 0..3. */
    public static final class_2758 TICK_SETTING = class_2758.method_11867("tick_setting", 0, 3);

    public TurntableBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(TICK_SETTING, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(TICK_SETTING);
    }
}
