package org.btwr.tough_environment.block.blocks;

import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

/** Stand-in for Tough Environment's LooseStairsBlock: stairs of loose stone, made from a base block's state. */
public class LooseStairsBlock extends class_2510 {
    public LooseStairsBlock(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(baseBlockState, settings);
    }
}
