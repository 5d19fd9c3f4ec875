package com.bwt.blocks;

import net.minecraft.class_2746;

/** Stand-in for Better With Time's MechPowerBlockBase: a block that is mechanically powered or not. */
public interface MechPowerBlockBase {
    /** Whether the block receives mechanical power. */
    class_2746 MECH_POWERED = class_2746.method_11825("mech_powered");
}
