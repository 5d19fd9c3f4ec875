/*
 * Defines the loose mud slab as a loose aggregate slab that differs from its parent only in a
 * fixed dust colour and in its own codec, which is built from the same properties constructor.
 */
package ixveren.java.mud;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.btwr.tough_environment.block.blocks.LooseAggregateSlabBlock;

/**
 * Loose Mud Slab - half-height loose mud. Like the other loose slabs it is a Tough Environment
 * loose aggregate slab, so it falls like loose mud does; its falling dust has the same colour as
 * {@link MudLooseBlock}'s. {@link MudPacking} turns it into a packed mud slab.
 */
public class MudSlabBlock extends LooseAggregateSlabBlock {
	/**
	 * Codec built from the properties constructor; method_53969 must return this codec.
	 */
	public static final MapCodec<MudSlabBlock> CODEC = method_54094(MudSlabBlock::new);

	// Dust colour of the falling particles, 0x3A3A3A, the same as loose mud.
	private static final int MUD_DUST_COLOUR = 3815994;

	/**
	 * The properties pass straight to the parent slab, which supplies the falling and slab
	 * behaviour.
	 */
	public MudSlabBlock(class_4970.class_2251 properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends class_2346> method_53969() {
		// Returning this class's own codec keeps it tied to MudSlabBlock instead of the parent
		// type.
		return CODEC;
	}

	/**
	 * The dust colour is the same for every state and position.
	 */
	@Override
	public int method_10130(class_2680 state, class_1922 level, class_2338 pos) {
		// State and position are ignored, so every loose mud slab gives the same colour.
		return MUD_DUST_COLOUR;
	}
}
