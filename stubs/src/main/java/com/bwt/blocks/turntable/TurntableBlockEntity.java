package com.bwt.blocks.turntable;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/** Stand-in for Better With Time's TurntableBlockEntity: a turntable's state, saved with a crafting turn counter. */
public class TurntableBlockEntity extends class_2586 {
    public TurntableBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }
}
