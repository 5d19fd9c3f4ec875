/*
 * Gives every dragon orb the red marker when it loads on the server. DragonOrbMarking calls
 * markIfDragon to colour an orb it marks later. No orb is coloured before register() has run,
 * because markIfDragon checks the registered flag first.
 */
package ixveren.java.vessel;

import ixveren.java.ModAttachments;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1303;

/**
 * Dragon XP shows red: every dragon orb ({@link DragonOrbMarking}) that loads on the server also
 * gets {@code ModAttachments.RED_XP_ORB}, which is synced, so clients can tell it from regular
 * XP. Registered after {@link DragonOrbMarking}, so an orb marked on load is coloured on the same
 * load; an orb marked later (poured from a vessel) is coloured when it is marked.
 */
public final class RedXpOrbs {
	/** Set by register(); until then no orb is coloured. */
	private static boolean registered;

	private RedXpOrbs() {
	}

	public static void register() {
		registered = true;
		ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
			if (entity instanceof class_1303 orb) {
				markIfDragon(orb);
			}
		});
	}

	/** Sets the red marker on a dragon orb that lacks it; returns whether the orb is red. */
	public static boolean markIfDragon(class_1303 orb) {
		if (!registered || !DragonOrbMarking.isDragonOrb(orb)) {
			return false;
		}
		// The marker is written only when it is missing, so repeat loads of an orb that is already
		// red leave it untouched.
		if (!Boolean.TRUE.equals(orb.getAttached(ModAttachments.RED_XP_ORB))) {
			orb.setAttached(ModAttachments.RED_XP_ORB, true);
		}
		return true;
	}
}
