package ixveren.java.hunger;

import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1438;

/**
 * Carries the drop-halving decision for the animal currently dying, from
 * {@link #begin} to the code that applies it. Deaths do not nest, so a single
 * slot suffices.
 */
public final class HungerDrops {
	private static class_1297 halving;

	private HungerDrops() {}

	/**
	 * Applies this animal's hunger gate to its death drops. Returns whether
	 * the drops should be skipped entirely, and arms the halving side-flag.
	 *
	 * <ul>
	 * <li>Starving adults: no drops.</li>
	 * <li>Famished adults: cows other than mooshrooms drop nothing; every other
	 * animal's drops are halved.</li>
	 * </ul>
	 *
	 * Caller must pair with {@link #end()} so the flag never leaks.
	 */
	public static boolean begin(class_1297 entity) {
		// Cleared first so that a death whose end() was skipped cannot leave another entity
		// marked.
		halving = null;
		if (!(entity instanceof class_1429 animal)
				|| !AnimalHunger.isSubjectToHunger(animal) || animal.method_6109()) return false;
		if (AnimalHunger.isStarving(animal)) {
			return true;
		}
		if (AnimalHunger.isFamished(animal)) {
			// This returns before the flag is armed, so isHalving stays false for these cows.
			if (animal instanceof class_1430 && !(animal instanceof class_1438)) return true;
			halving = animal;
		}
		return false;
	}

	/** Clears the flag after the drops are handled. */
	public static void end() {
		halving = null;
	}

	/** True if {@code entity} is the animal whose drops should be halved right now. */
	public static boolean isHalving(class_1297 entity) {
		// Compares by identity: only the exact entity passed to begin matches.
		return halving != null && halving == entity;
	}
}
