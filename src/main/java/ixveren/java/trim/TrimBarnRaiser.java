/*
 * tick runs at the end of each server tick but works only when the tick counter is a multiple of
 * 20, which is the once-a-second pass. For each online player with a positive Raiser bonus, it
 * takes the animals in the player's box grown by RADIUS on every side (a cube, not a sphere) and
 * passes each to hurry. An animal near two such players is hurried once by each of them.
 */
package ixveren.java.trim;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1429;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Raiser ("barn_raiser"): animals near a player wearing Raiser-trimmed armour get over their
 * breeding cooldown sooner. Once a second, each animal within {@link #RADIUS} blocks with a
 * cooldown loses an extra {@code 20 × bonus} ticks of it (at most the cooldown left).
 */
public final class TrimBarnRaiser {
	public static final double RADIUS = 8.0;

	private TrimBarnRaiser() {
	}

	public static void register() {
		ServerTickEvents.END_SERVER_TICK.register(TrimBarnRaiser::tick);
	}

	static void tick(MinecraftServer server) {
		if (server.method_3780() % 20 != 0) {
			return;
		}
		for (class_3222 player : server.method_3760().method_14571()) {
			float bonus = ArmourTrims.bonus(player, ArmourTrims.RAISER);
			if (bonus <= 0.0f) {
				continue;
			}
			// A bonus of 0.25 gives round(5.0) = 5 extra ticks each second.
			int extra = Math.round(20 * bonus);
			for (class_1429 animal : player.method_37908().method_18467(class_1429.class,
					player.method_5829().method_1014(RADIUS))) {
				hurry(animal, extra);
			}
		}
	}

	/** Takes up to {@code ticks} off the animal's breeding cooldown; returns the new age. */
	public static int hurry(class_1429 animal, int ticks) {
		int age = animal.method_5618();
		// Only a positive age counts as cooldown, and 0 or negative ages are returned unchanged;
		// an age of 15 hurried by 20 becomes 0, not -5.
		if (age > 0) {
			age = Math.max(0, age - ticks);
			animal.method_5614(age);
		}
		return age;
	}
}
