package org.btwr.tough_environment.block.blocks;

import net.minecraft.class_2465;
import net.minecraft.class_4970;

/** Stand-in for Tough Environment's LoosePillarBlock: a loose block with an axis (like basalt). */
public class LoosePillarBlock extends class_2465 {
    public LoosePillarBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
