package org.btwr.tough_environment.block.blocks;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

/** Stand-in for Tough Environment's LooseStairsBlock: stairs of loose stone, made from a base block's state; a mortaring item mortars them. */
public class LooseStairsBlock extends class_2510 {
    public LooseStairsBlock(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(baseBlockState, settings);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_1268 hand, class_3965 hit) {
        return MortarReceiverBlock.mortar(stack, state, world, pos, player);
    }
}
