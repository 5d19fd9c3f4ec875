package org.btwr.tough_environment.block.blocks;

import com.mojang.serialization.MapCodec;
import net.minecraft.class_2248;
import net.minecraft.class_2346;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2771;
import net.minecraft.class_4970;

/** Stand-in for Tough Environment's LooseAggregateSlabBlock: a loose slab (sand, gravel...) with a slab's type that falls like sand. */
public class LooseAggregateSlabBlock extends class_2346 {
    public static final MapCodec<LooseAggregateSlabBlock> CODEC = method_54094(LooseAggregateSlabBlock::new);

    public LooseAggregateSlabBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2482.field_11501, class_2771.field_12681));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2482.field_11501);
    }

    @Override
    protected MapCodec<? extends class_2346> method_53969() {
        return CODEC;
    }
}
