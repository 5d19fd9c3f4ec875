/*
 * Defines the standing infused wither skull block and the codec the game uses to rebuild it from
 * settings.
 */
package ixveren.java.btwither;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2484;
import net.minecraft.class_4970;

/**
 * The standing infused wither skull: a plain skull block of the infused skull type. It summons
 * nothing by being placed; the Wither is raised only through a thrown Soul Urn
 * ({@link WitherSummonHelper#trySpawnTestBaseWither}).
 */
public class InfusedWitherSkullBlock extends class_2484 {
	/**
	 * The codec always fixes the skull type to BtwitherSkullTypes.INFUSED_WITHER, whatever type a
	 * constructor call was given, and reads only the settings.
	 */
	public static final MapCodec<InfusedWitherSkullBlock> CODEC =
			method_54094(settings -> new InfusedWitherSkullBlock(BtwitherSkullTypes.INFUSED_WITHER, settings));

	public InfusedWitherSkullBlock(class_2484.class_2485 type, class_4970.class_2251 settings) {
		super(type, settings);
	}

	@Override
	protected MapCodec<? extends class_2484> method_53969() {
		return CODEC;
	}
}
