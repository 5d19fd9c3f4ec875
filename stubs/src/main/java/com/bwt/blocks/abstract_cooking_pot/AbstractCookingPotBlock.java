/*
 * The pot starts upright. Its ticker is handed out on the server only, whatever block entity type
 * is asked for.
 */
package com.bwt.blocks.abstract_cooking_pot;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/** Stand-in for Better With Time's AbstractCookingPotBlock: a pot that can be tipped toward a side, holding its block entity. */
public abstract class AbstractCookingPotBlock extends class_2248 implements class_2343 {
    /** Which way the pot is tipped; up means upright. */
    public static final class_2754<class_2350> TIP_DIRECTION =
            class_2754.method_11851("tip_direction", class_2350.class, d -> d != class_2350.field_11033);

    protected AbstractCookingPotBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(TIP_DIRECTION, class_2350.field_11036));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(TIP_DIRECTION);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return world.method_8608() ? null : (class_5558<T>) (class_5558<AbstractCookingPotBlockEntity>) AbstractCookingPotBlockEntity::tick;
    }
}
