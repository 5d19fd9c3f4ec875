package com.bwt.blocks.abstract_cooking_pot;

import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2754;
import net.minecraft.class_4970;

/** Stand-in for Better With Time's AbstractCookingPotBlock: a pot that can be tipped toward a side. */
public abstract class AbstractCookingPotBlock extends class_2248 {
    /** Which way the pot is tipped; up means upright. */
    public static final class_2754<class_2350> TIP_DIRECTION =
            class_2754.method_11851("tip_direction", class_2350.class, d -> d != class_2350.field_11033);

    protected AbstractCookingPotBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
