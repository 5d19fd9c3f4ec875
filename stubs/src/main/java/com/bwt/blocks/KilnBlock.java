/*
 * Adds COOK_TIME to the block's state, starting at 0.
 */
package com.bwt.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

/** Stand-in for Better With Time's KilnBlock: a kiln, firing what sits on it over a cook time of 0..15. */
public class KilnBlock extends class_2248 {
    /** How far the firing has come, 0 (none) to 15. */
    public static final class_2758 COOK_TIME = class_2758.method_11867("cook_time", 0, 15);

    public KilnBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(COOK_TIME, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(COOK_TIME);
    }
}
