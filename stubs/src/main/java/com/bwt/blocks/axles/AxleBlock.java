/*
 * Adds MECH_POWER, 0 by default, to the pillar's axis state.
 */
package com.bwt.blocks.axles;

import net.minecraft.class_2248;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

/** Stand-in for Better With Time's AxleBlock: a pillar-like block carrying mechanical power 0..3 along its axis. */
public class AxleBlock extends class_2465 {
    /** Power carried: 3 next to the source, one less per axle, 0 = none. */
    public static final class_2758 MECH_POWER = class_2758.method_11867("mech_power", 0, 3);

    protected AxleBlock() {
        this(class_4970.class_2251.method_9637());
    }

    public AxleBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(MECH_POWER, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(MECH_POWER);
    }
}
