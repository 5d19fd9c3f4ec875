/*
 * Registers the condensed bone block and a standing and wall pair of infused wither skull blocks
 * under the "btwither" namespace. Unlike the other content classes, the blocks are built in static
 * initializers, so they exist before register() runs. The skull pair gets a single item that can
 * place either block. Finally, register() hands both skulls to BtwitherSkullCompat so an existing
 * block entity type accepts them.
 */
package ixveren.java.btwither;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1827;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class BtwitherContent {
	private BtwitherContent() {}

	public static final String MODID = "btwither";

	/**
	 * Hardness 3 and blast resistance 6.
	 */
	public static final class_2248 CONDENSED_BONE = new class_2248(
			class_4970.class_2251.method_9637()
					.method_31710(class_3620.field_16009)
					.method_9629(3.0F, 6.0F)
					.method_9626(class_2498.field_22149)
	);

	public static final class_2248 INFUSED_WITHER_SKULL = new InfusedWitherSkullBlock(
			BtwitherSkullTypes.INFUSED_WITHER,
			class_4970.class_2251.method_9637()
					.method_9632(1.0F)
					.method_9626(class_2498.field_22149)
					.method_22488()
	);

	/**
	 * Uses the same skull type and properties as the standing skull; only the block class differs.
	 */
	public static final class_2248 INFUSED_WITHER_WALL_SKULL = new InfusedWitherWallSkullBlock(
			BtwitherSkullTypes.INFUSED_WITHER,
			class_4970.class_2251.method_9637()
					.method_9632(1.0F)
					.method_9626(class_2498.field_22149)
					.method_22488()
	);

	public static void register() {
		registerBlockWithItem("condensed_bone", CONDENSED_BONE);
		// The two skull blocks need separate block ids, and the shared item reuses the standing
		// skull's id.
		class_2960 skullId = class_2960.method_60655(MODID, "infused_wither_skull");
		class_2960 wallSkullId = class_2960.method_60655(MODID, "infused_wither_wall_skull");
		class_2378.method_10230(class_7923.field_41175, skullId, INFUSED_WITHER_SKULL);
		class_2378.method_10230(class_7923.field_41175, wallSkullId, INFUSED_WITHER_WALL_SKULL);
		// One item is built from both skull blocks, so placing it can yield either the standing or
		// the wall variant.
		class_2378.method_10230(class_7923.field_41178, skullId,
				new class_1827(INFUSED_WITHER_SKULL, INFUSED_WITHER_WALL_SKULL, new class_1792.class_1793(), class_2350.field_11033));

		// Runs after both skull fields are initialised, since it adds those exact instances to the
		// block entity type.
		BtwitherSkullCompat.registerSkullBlocks();
	}

	/**
	 * Puts the block and a plain block item under one id in their two registries.
	 */
	private static void registerBlockWithItem(String path, class_2248 block) {
		class_2960 id = class_2960.method_60655(MODID, path);
		class_2378.method_10230(class_7923.field_41175, id, block);
		class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
	}
}
