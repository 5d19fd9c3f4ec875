/*
 * Defines the wall-mounted infused wither skull block and its codec, mirroring the standing form.
 */
package ixveren.java.btwither;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2484;
import net.minecraft.class_2549;
import net.minecraft.class_4970;

/**
 * The wall-mounted infused wither skull, the wall form of {@link InfusedWitherSkullBlock}; the
 * shared skull item places this one against a wall.
 */
public class InfusedWitherWallSkullBlock extends class_2549 {
	/**
	 * As for the standing skull, decoding always yields the INFUSED_WITHER type and takes only the
	 * settings from the data.
	 */
	public static final MapCodec<InfusedWitherWallSkullBlock> CODEC =
			method_54094(settings -> new InfusedWitherWallSkullBlock(BtwitherSkullTypes.INFUSED_WITHER, settings));

	public InfusedWitherWallSkullBlock(class_2484.class_2485 type, class_4970.class_2251 settings) {
		super(type, settings);
	}

	@Override
	protected MapCodec<? extends class_2549> method_53969() {
		return CODEC;
	}
}
