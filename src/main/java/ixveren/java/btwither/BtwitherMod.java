/*
 * Mod entry point that only delegates to BtwitherContent.register().
 */
package ixveren.java.btwither;

public final class BtwitherMod {
	public static void init() {
		BtwitherContent.register();
	}
}
