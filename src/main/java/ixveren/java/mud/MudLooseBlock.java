/*
 * Defines a gravity-affected block that the codec rebuilds from block settings alone; it hands
 * item use to a shared helper and uses a fixed falling-dust colour.
 */
package ixveren.java.mud;

import ixveren.java.strata.LooseShapes;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

/**
 * Loose Mud - a falling block; using an item on it is handed to
 * {@link LooseShapes#mortar}.
 */
public class MudLooseBlock extends class_2346 {
	/**
	 * The codec builds each instance from its properties only, so the block must keep no other
	 * constructor state; the codec getter below returns it.
	 */
	public static final MapCodec<MudLooseBlock> CODEC = method_54094(MudLooseBlock::new);

	// Dust colour of the falling particles, 0x3A3A3A.
	private static final int MUD_DUST_COLOUR = 3815994;

	public MudLooseBlock(class_4970.class_2251 properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends class_2346> method_53969() {
		return CODEC;
	}

	@Override
	protected class_9062 method_55765(
			class_1799 stack,
			class_2680 state,
			class_1937 level,
			class_2338 pos,
			class_1657 player,
			class_1268 hand,
			class_3965 result
	) {
		// The helper's result is the use result, so this block adds no use behaviour of its own,
		// and the hit result is not passed on.
		return LooseShapes.mortar(stack, state, level, pos, player, hand);
	}

	@Override
	public int method_10130(class_2680 state, class_1922 level, class_2338 pos) {
		// The same grey is returned for every state and position.
		return MUD_DUST_COLOUR;
	}
}
