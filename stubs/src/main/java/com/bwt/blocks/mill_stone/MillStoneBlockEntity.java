package com.bwt.blocks.mill_stone;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/** Stand-in for Better With Time's MillStoneBlockEntity: a mill stone's state, saved with its grind progress. */
public class MillStoneBlockEntity extends class_2586 {
    public MillStoneBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }
}
