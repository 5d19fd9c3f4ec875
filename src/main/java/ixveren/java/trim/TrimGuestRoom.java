/*
 * register() wires two events. On a player's allow-death event, onDeath rolls with the player's
 * random source and may record a Spot in PENDING. After a respawn from death, onRespawn takes that
 * Spot out and moves the new player there. PENDING is keyed by UUID because the respawned player
 * is a new object with the same UUID. The death listener always returns true, so it never prevents
 * a death.
 */
package ixveren.java.trim;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

/**
 * Host ("guest_room"): a player who dies in Host-trimmed armour may respawn where they died
 * instead of at their spawn point. The chance is the trim bonus, 25% per piece, so a full set
 * ("open_house") always does. It applies within the same dimension only, and not to a death in lava or
 * below the world.
 */
public final class TrimGuestRoom {
	/** Where each player who won the roll died, until they respawn. */
	private static final Map<UUID, Spot> PENDING = new HashMap<>();

	record Spot(class_5321<class_1937> dimension, class_243 pos) {
	}

	private TrimGuestRoom() {
	}

	public static void register() {
		ServerLivingEntityEvents.ALLOW_DEATH.register((entity, source, amount) -> {
			if (entity instanceof class_3222 player) {
				onDeath(player, player.method_59922().method_43057());
			}
			return true;
		});
		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
			if (!alive) {
				onRespawn(newPlayer);
			}
		});
	}

	/** Rolls the chance with {@code roll} in [0, 1); true (and remembered) if the player won. */
	public static boolean onDeath(class_3222 player, float roll) {
		// Cleared first, so a lost roll or a lava death never leaves an older spot behind.
		PENDING.remove(player.method_5667());
		// The roll wins only below the bonus: with two pieces (0.5) a roll of 0.3 wins and 0.7
		// loses, and a full set gives 1.0, which every roll in [0, 1) beats.
		if (roll >= ArmourTrims.bonus(player, ArmourTrims.HOST)) {
			return false;
		}
		if (player.method_5771() || player.method_19538().field_1351 < player.method_37908().method_31607()) {
			return false;
		}
		PENDING.put(player.method_5667(),
				new Spot(player.method_37908().method_27983(), player.method_19538()));
		return true;
	}

	/** Moves a respawned player to where they died, if they won the roll there; true if moved. */
	public static boolean onRespawn(class_3222 player) {
		// Removed whatever happens next, so a spot is used at most once.
		Spot spot = PENDING.remove(player.method_5667());
		// A respawn in another dimension drops the spot instead of moving the player across.
		if (spot == null || !spot.dimension().equals(player.method_37908().method_27983())) {
			return false;
		}
		player.method_20620(spot.pos().field_1352, spot.pos().field_1351, spot.pos().field_1350);
		return true;
	}
}
