package ixveren.java.anchor;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2342;
import net.minecraft.class_2347;
import net.minecraft.class_2350;
import net.minecraft.class_2357;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2969;
import net.minecraft.class_3218;
import net.minecraft.class_4969;
import net.minecraft.class_9062;

/**
 * Respawn anchors that only take the fuel of the dimension they are in, whether
 * used by hand or fed from a dispenser.
 */
public final class RespawnAnchors {
	private RespawnAnchors() {}

	/** Using the realm fuel charges the anchor; other fuel fails with a message; anything else passes through. */
	public static class_9062 useItemOn(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand) {
		AnchorRealm realm = AnchorRealm.of(level);
		// The charge is read from the state passed in, before this use changes it.
		int charge = state.method_11654(class_4969.field_23153);

		// All four fuels are handled here, so a wrong-realm fuel never falls through to other
		// handling.
		if (isAnyFuel(stack)) {
			if (!stack.method_31574(realm.fuel())) {
				if (!level.method_8608()) {
					player.method_7353(class_2561.method_43469("message.better-than-ocelots.anchor_fuel", realm.fuel().method_7848()), true);
				}
				return class_9062.field_47729;
			}
			// The charge tops out at 4. A full anchor passes the use on without consuming fuel.
			if (charge < 4) {
				// The realm is written into the state handed to the charge call, so the anchor
				// records the dimension it was last charged in.
				class_4969.method_26382(player, level, pos, state.method_11657(AnchorRealm.REALM, realm));
				stack.method_57008(1, player);
				return class_9062.method_55644(level.method_8608());
			}
			return class_9062.field_47731;
		}

		// Off hand holds this realm's fuel and the anchor can take more: leave the use to the off hand.
		if (hand == class_1268.field_5808 && player.method_5998(class_1268.field_5810).method_31574(realm.fuel()) && charge < 4) {
			return class_9062.field_47732;
		}
		return class_9062.field_47731;
	}

	/**
	 * One of these items is the fuel of no realm, so using it on an anchor always fails with the
	 * message.
	 */
	public static boolean isAnyFuel(class_1799 stack) {
		return stack.method_31574(class_1802.field_8801) || stack.method_31574(class_1802.field_8207)
				|| stack.method_31574(class_1802.field_8070) || stack.method_31574(class_1802.field_8449);
	}

	/** Dispensers charge an anchor in front of them with the realm's fuel; otherwise the fuel's previous behavior runs. */
	public static void register() {
		// This item gets a fresh class_2347 rather than the anchor wrapper below, so dispensers
		// never charge anchors with it.
		class_2315.method_10009(class_1802.field_8801, new class_2347());
		for (class_1792 fuel : new class_1792[]{class_1802.field_8207, class_1802.field_8070, class_1802.field_8449}) {
			// Captured before re-registering so non-anchor targets keep the fuel's earlier
			// behavior. register must run once, or each wrapper wraps the previous one.
			final class_2357 before = class_2315.field_10919.getOrDefault(fuel, new class_2347());
			class_2315.method_10009(fuel, new class_2969() {
				@Override
				protected class_1799 method_10135(class_2342 source, class_1799 stack) {
					class_3218 level = source.comp_1967();
					class_2350 facing = source.comp_1969().method_11654(class_2315.field_10918);
					class_2338 target = source.comp_1968().method_10093(facing);
					class_2680 state = level.method_8320(target);
					if (!state.method_27852(class_2246.field_23152)) return before.dispense(source, stack);

					AnchorRealm realm = AnchorRealm.of(level);
					// For the wrong fuel or a full anchor, the stack comes back untouched and the
					// dispense is marked failed.
					if (!stack.method_31574(realm.fuel()) || state.method_11654(class_4969.field_23153) >= 4) {
						method_27955(false);
						return stack;
					}
					// No player is passed because the dispenser does the charging.
					class_4969.method_26382(null, level, target, state.method_11657(AnchorRealm.REALM, realm));
					stack.method_7934(1);
					method_27955(true);
					return stack;
				}
			});
		}
		AnchorDeath.register();
	}
}
