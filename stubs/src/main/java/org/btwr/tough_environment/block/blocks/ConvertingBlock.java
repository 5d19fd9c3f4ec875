package org.btwr.tough_environment.block.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

/** Stand-in for Tough Environment's ConvertingBlock: a stone that cracks step by step, its step kept in BREAK_LEVEL. */
public class ConvertingBlock extends class_2248 {
    /** how far the block has cracked (stand-in range 0..7) */
    public static final class_2758 BREAK_LEVEL = class_2758.method_11867("break_level", 0, 7);

    public ConvertingBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(BREAK_LEVEL, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(BREAK_LEVEL);
    }
}
