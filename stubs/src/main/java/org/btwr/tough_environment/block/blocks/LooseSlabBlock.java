package org.btwr.tough_environment.block.blocks;

import net.minecraft.class_2482;
import net.minecraft.class_4970;

/** Stand-in for Tough Environment's LooseSlabBlock: a slab of loose stone. */
public class LooseSlabBlock extends class_2482 {
    public LooseSlabBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
