package ixveren.java.sand;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2346;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.btwr.tough_environment.block.blocks.LooseAggregateSlabBlock;

/**
 * Slab form of the scattered sand blocks. Placing a slab into an existing slab of the same kind
 * turns it into the matching full block.
 */
public class ScatteredSandSlabBlock extends LooseAggregateSlabBlock {
    /**
     * Slabs built through this codec get a supplier that returns null, so they never merge into a
     * full block. The null check in placement handles this.
     */
    public static final MapCodec<ScatteredSandSlabBlock> CODEC = method_54094(properties -> new ScatteredSandSlabBlock(properties, () -> null));

    private final Supplier<class_2248> full;

    public ScatteredSandSlabBlock(final class_4970.class_2251 properties, final Supplier<class_2248> full) {
        super(properties);
        this.full = full;
    }

    @Override
    protected MapCodec<? extends class_2346> method_53969() {
        return CODEC;
    }

    @Override
    public class_2680 method_9605(final class_1750 ctx) {
        final class_2680 existing = ctx.method_8045().method_8320(ctx.method_8037());
        // Merges only when the block already at the placement position is this same slab block and
        // a full block is supplied. Otherwise normal slab placement applies.
        if (existing.method_27852(this) && this.full.get() != null) {
            return this.full.get().method_9564();
        }

        return super.method_9605(ctx);
    }
}
