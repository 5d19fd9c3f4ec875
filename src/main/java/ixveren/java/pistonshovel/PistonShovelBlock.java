/*
 * Registers the piston shovel as an ordinary block with no behaviour of its own, with a codec
 * built from the settings constructor. The digging is done by PistonShovel.scoopAhead when a
 * piston pushes the block.
 */
package ixveren.java.pistonshovel;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * The Piston Shovel block. It is a plain, pushable block: all of its work is done by
 * {@link PistonShovel#scoopAhead}, which digs the mineable block lying right behind a shovel
 * that a piston pushes along.
 */
public class PistonShovelBlock extends class_2248
{
    public static final MapCodec<PistonShovelBlock> CODEC = method_54094(PistonShovelBlock::new);

    public PistonShovelBlock(class_4970.class_2251 settings)
    {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969()
    {
        // Returns this class's codec rather than the plain block's.
        return CODEC;
    }
}
