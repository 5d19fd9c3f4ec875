/*
 * Adds MECH_POWERED and six side flags, all false by default, to the facing block's state.
 */
package com.bwt.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_2318;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

/**
 * Stand-in for Better With Time's GearBoxBlock: faces its input side, is powered or not, and
 * flags each side that carries an axle.
 */
public class GearBoxBlock extends class_2318 implements MechPowerBlockBase {
    public static final class_2746 NORTH = class_2746.method_11825("north");
    public static final class_2746 EAST = class_2746.method_11825("east");
    public static final class_2746 SOUTH = class_2746.method_11825("south");
    public static final class_2746 WEST = class_2746.method_11825("west");
    public static final class_2746 UP = class_2746.method_11825("up");
    public static final class_2746 DOWN = class_2746.method_11825("down");

    public GearBoxBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10927, class_2350.field_11043).method_11657(MECH_POWERED, false)
                .method_11657(NORTH, false).method_11657(EAST, false).method_11657(SOUTH, false)
                .method_11657(WEST, false).method_11657(UP, false).method_11657(DOWN, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10927, MECH_POWERED, NORTH, EAST, SOUTH, WEST, UP, DOWN);
    }
}
