package org.btwr.tough_environment.block.blocks;

import com.mojang.serialization.MapCodec;
import net.minecraft.class_2346;
import net.minecraft.class_4970;

/** Stand-in for Tough Environment's MortarReceiverBlock: a loose block that falls like sand until mortared. */
public class MortarReceiverBlock extends class_2346 {
    public static final MapCodec<MortarReceiverBlock> CODEC = method_54094(MortarReceiverBlock::new);

    public MortarReceiverBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2346> method_53969() {
        return CODEC;
    }
}
