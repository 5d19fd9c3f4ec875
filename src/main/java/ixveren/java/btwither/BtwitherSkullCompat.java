/*
 * Adds both infused skull blocks to an existing block entity type's block set through a mixin
 * accessor, letting that type serve them.
 */
package ixveren.java.btwither;

import ixveren.java.mixin.btwither.BlockEntityTypeAccessor;

import net.minecraft.class_2591;

public final class BtwitherSkullCompat {
	private BtwitherSkullCompat() {}

	public static void registerSkullBlocks() {
		BlockEntityTypeAccessor accessor = (BlockEntityTypeAccessor) class_2591.field_11913;
		accessor.btwither$getBlocks().add(BtwitherContent.INFUSED_WITHER_SKULL);
		accessor.btwither$getBlocks().add(BtwitherContent.INFUSED_WITHER_WALL_SKULL);
	}
}
