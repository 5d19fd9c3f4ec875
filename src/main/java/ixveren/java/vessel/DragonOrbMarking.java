/*
 * Marks XP orbs as dragon XP when they load on the server within 32 blocks of an ender dragon
 * whose health is 0 or less. The ENTITY_LOAD listener checks for the marker first, so an orb that
 * already carries it (kept from an earlier session, or poured from a vessel) is not scanned again.
 * markAsDragonOrb sets the marker and then asks RedXpOrbs to colour the orb, so an orb marked
 * after it loaded still turns red.
 */
package ixveren.java.vessel;

import ixveren.java.ModAttachments;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1303;
import net.minecraft.class_1510;
import net.minecraft.class_238;
import net.minecraft.class_3218;

/**
 * Tells dragon XP apart from regular XP. An orb that appears near a dying ender dragon is marked
 * as a dragon orb ({@code ModAttachments.DRAGON_XP_ORB}, persisted), and a
 * {@link VesselOfDragonBlockEntity} keeps and pours such orbs in its own pool, marking the orbs it
 * pours back out the same way.
 */
public final class DragonOrbMarking {
	/** How far from a dying dragon a new orb counts as its XP. */
	private static final double DRAGON_RANGE = 32.0;

	private DragonOrbMarking() {
	}

	public static void register() {
		ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
			if (entity instanceof class_1303 orb && !isDragonOrb(orb) && nearDyingDragon(level, orb)) {
				markAsDragonOrb(orb);
			}
		});
	}

	public static boolean isDragonOrb(class_1303 orb) {
		return Boolean.TRUE.equals(orb.getAttached(ModAttachments.DRAGON_XP_ORB));
	}

	public static void markAsDragonOrb(class_1303 orb) {
		orb.setAttached(ModAttachments.DRAGON_XP_ORB, true);
		// An orb marked after it loaded gets its red colour now.
		RedXpOrbs.markIfDragon(orb);
	}

	/** True when an ender dragon with no health left is within range of the orb. */
	private static boolean nearDyingDragon(class_3218 level, class_1303 orb) {
		class_238 area = orb.method_5829().method_1014(DRAGON_RANGE);
		// The health filter runs inside the entity query, so a living dragon in range does not
		// count, and one dying dragon anywhere in the box is enough. The box is the orb's own box
		// grown by DRAGON_RANGE on every side.
		return !level.method_8390(class_1510.class, area, dragon -> dragon.method_6032() <= 0.0F).isEmpty();
	}
}
