/*
 * Holds the single skull type for infused wither skulls, with id "btwither:infused_wither".
 */
package ixveren.java.btwither;

import net.minecraft.class_2484;

public final class BtwitherSkullTypes {
	private BtwitherSkullTypes() {}

	public static final class_2484.class_2485 INFUSED_WITHER =
			new ModSkullType(BtwitherContent.MODID + ":infused_wither");
}
