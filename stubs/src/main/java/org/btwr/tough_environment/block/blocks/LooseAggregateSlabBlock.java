package org.btwr.tough_environment.block.blocks;

import com.mojang.serialization.MapCodec;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2346;
import net.minecraft.class_2350;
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

    /**
     * canReplace: as a slab's, a single slab takes another of its own item on the half facing the click, so the two
     * become one block.
     */
    @Override
    protected boolean method_9616(class_2680 state, class_1750 context) {
        class_2771 type = state.method_11654(class_2482.field_11501);
        if (type == class_2771.field_12682 || !context.method_8041().method_31574(method_8389())) return false;
        if (!context.method_7717()) return true;
        boolean upper = context.method_17698().field_1351 - context.method_8037().method_10264() > 0.5;
        class_2350 side = context.method_8038();
        return type == class_2771.field_12681 ? side == class_2350.field_11036 || upper && side.method_10166().method_10179()
                : side == class_2350.field_11033 || !upper && side.method_10166().method_10179();
    }

    @Override
    protected MapCodec<? extends class_2346> method_53969() {
        return CODEC;
    }
}
