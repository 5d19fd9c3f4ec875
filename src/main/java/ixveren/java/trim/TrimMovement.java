/*
 * tick runs at the end of every server tick. For each online player with the speed attribute, it
 * removes the modifier under MODIFIER_ID and adds a fresh one carrying bonusFor's current value.
 * Removing first keeps at most one such modifier per player and drops a bonus that has fallen to
 * zero on the next tick. Nothing is stored between ticks.
 */
package ixveren.java.trim;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

/**
 * Movement trims: Flow ("speedy") adds its bonus to walking speed always, Bolt ("usain") while
 * sprinting, and Wayfinder ("beaten_track") while on a dirt path; the sum is one speed modifier,
 * refreshed every tick.
 */
public final class TrimMovement {
	private static final class_2960 MODIFIER_ID = class_2960.method_60655("better-than-ocelots", "trim_movement");

	private TrimMovement() {
	}

	public static void register() {
		ServerTickEvents.END_SERVER_TICK.register(TrimMovement::tick);
	}

	static void tick(MinecraftServer server) {
		for (class_3222 player : server.method_3760().method_14571()) {
			class_1324 speed = player.method_5996(class_5134.field_23719);
			if (speed == null) {
				continue;
			}
			speed.method_6200(MODIFIER_ID);
			float bonus = bonusFor(player);
			if (bonus > 0.0f) {
				// Nothing is added at zero, so a player without movement trims carries no
				// modifier.
				speed.method_55696(new class_1322(MODIFIER_ID, bonus, class_1322.class_1323.field_6331));
			}
		}
	}

	/** The movement bonus the player's trims give right now. */
	public static float bonusFor(class_3222 player) {
		// The three bonuses add up: with Flow at 0.05 and Bolt at 0.1, a sprinting player off a
		// path gets 0.15.
		float bonus = ArmourTrims.bonus(player, ArmourTrims.FLOW);
		if (player.method_5624()) {
			bonus += ArmourTrims.bonus(player, ArmourTrims.BOLT);
		}
		if (onPath(player)) {
			bonus += ArmourTrims.bonus(player, ArmourTrims.WAYFINDER);
		}
		return bonus;
	}

	private static boolean onPath(class_3222 player) {
		class_2338 pos = player.method_24515();
		// Both the block at the player's position and the one below are checked, and a dirt path
		// in either counts.
		return player.method_37908().method_8320(pos).method_27852(class_2246.field_10194)
				|| player.method_37908().method_8320(pos.method_10074()).method_27852(class_2246.field_10194);
	}
}
