/*
 * updatePower writes MECH_POWERED only when it differs from isAxlePowered, which needs a
 * neighbouring axle with power above 0.
 */
package com.bwt.blocks;

import com.bwt.blocks.axles.AxleBlock;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2746;

/** Stand-in for Better With Time's MechPowerBlockBase: a block that is mechanically powered or not. */
public interface MechPowerBlockBase {
    /** Whether the block receives mechanical power. */
    class_2746 MECH_POWERED = class_2746.method_11825("mech_powered");

    /** Whether a turning axle beside the position points at it along its axis (the block's power). */
    static boolean isAxlePowered(class_1937 world, class_2338 pos) {
        for (class_2350 side : class_2350.values()) {
            class_2680 neighbour = world.method_8320(pos.method_10093(side));
            if (neighbour.method_26204() instanceof AxleBlock && neighbour.method_11654(AxleBlock.MECH_POWER) > 0
                    && neighbour.method_11654(AxleBlock.field_11459) == side.method_10166()) return true;
        }
        return false;
    }

    /** A neighbour update: the block's MECH_POWERED follows {@link #isAxlePowered}. */
    static void updatePower(class_2680 state, class_1937 world, class_2338 pos) {
        boolean powered = isAxlePowered(world, pos);
        if (state.method_11654(MECH_POWERED) != powered) world.method_8652(pos, state.method_11657(MECH_POWERED, powered), 3);
    }
}
