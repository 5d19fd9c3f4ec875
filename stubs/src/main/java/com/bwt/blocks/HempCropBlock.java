/*
 * Adds CONNECTED_UP, false by default, on top of the crop's own properties.
 */
package com.bwt.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

/** Stand-in for Better With Time's HempCropBlock: a crop whose lower block says whether a top block grows on it. */
public class HempCropBlock extends class_2302 {
    /** whether a hemp top stands on this block */
    public static final class_2746 CONNECTED_UP = class_2746.method_11825("connected_up");

    public HempCropBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(CONNECTED_UP, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(CONNECTED_UP);
    }
}
