package org.btwr.tough_environment.block.blocks;

import com.mojang.serialization.MapCodec;
import net.minecraft.class_2346;
import net.minecraft.class_4970;

/** Stand-in for Tough Environment's LooseAggregateSlabBlock: a loose slab (sand, gravel...) that falls like sand. */
public class LooseAggregateSlabBlock extends class_2346 {
    public static final MapCodec<LooseAggregateSlabBlock> CODEC = method_54094(LooseAggregateSlabBlock::new);

    public LooseAggregateSlabBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2346> method_53969() {
        return CODEC;
    }
}
