/*
 * Keeps a goat's milk state in three attachments: whether it has milk, a count of fed production
 * ticks, and a milked-ever flag that is never cleared. tickMilkProduction counts one tick per call
 * for a fully fed adult that has no milk and wears no breeding harness. At the cow's 24,000-tick
 * threshold it sets the milk flag and restarts the count at 0.
 */
package ixveren.java.hunger;

import ixveren.java.ModAttachments;

import net.minecraft.class_6053;

public final class GoatMilk {

	private GoatMilk() {}

	public static boolean hasMilk(class_6053 goat) {
		// A goat with no stored flag counts as having milk, so it produces nothing until it is
		// milked or emptied.
		return goat.getAttachedOrElse(ModAttachments.GOAT_HAS_MILK, true);
	}

	public static int milkTicks(class_6053 goat) {
		return goat.getAttachedOrElse(ModAttachments.GOAT_MILK_TICKS, 0);
	}

	/** True iff the goat has ever been milked. */
	public static boolean everMilked(class_6053 goat) {
		return goat.getAttachedOrElse(ModAttachments.GOAT_EVER_MILKED, false);
	}

	/** Marks the goat as milked (never reset) and empties it. */
	public static void milked(class_6053 goat) {
		goat.setAttached(ModAttachments.GOAT_EVER_MILKED, true);
		loseMilk(goat);
	}

	public static void loseMilk(class_6053 goat) {
		goat.setAttached(ModAttachments.GOAT_HAS_MILK, false);
		goat.setAttached(ModAttachments.GOAT_MILK_TICKS, 0);
	}

	public static int tickMilkProduction(class_6053 goat) {
		if (hasMilk(goat) || goat.method_6109() || !AnimalHunger.isFullyFed(goat)
				|| BreedingHarness.isWearing(goat)) {
			return 0;
		}
		int ticks = milkTicks(goat) + 1;
		if (ticks >= CowMilk.FULL_MILK_ACCUMULATION) {
			goat.setAttached(ModAttachments.GOAT_HAS_MILK, true);
			goat.setAttached(ModAttachments.GOAT_MILK_TICKS, 0);
		} else {
			goat.setAttached(ModAttachments.GOAT_MILK_TICKS, ticks);
		}
		return 1;
	}
}
