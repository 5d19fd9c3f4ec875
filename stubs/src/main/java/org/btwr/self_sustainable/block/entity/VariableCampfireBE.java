package org.btwr.self_sustainable.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3924;

/** Stand-in for Self Sustainable's VariableCampfireBE: its campfire block entity. */
public class VariableCampfireBE extends class_3924 {
    public VariableCampfireBE(class_2338 pos, class_2680 state) {
        super(pos, state);
    }
}
