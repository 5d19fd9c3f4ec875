/*
 * One use-block listener catches clicks on ender chests and, on the server, opens a chest screen
 * over a NetworkChestContainer. The container wraps the shared inventory from EnderNetworks, the
 * chest's block entity when there is one, the server level and the position. Every case that isn't
 * handled returns the pass result, so normal block use continues.
 */
package ixveren.java.enderchest;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1707;
import net.minecraft.class_1747;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2611;
import net.minecraft.class_3218;
import net.minecraft.class_747;

/**
 * Turns ender chests into a shared network: using any ender chest opens the one network
 * inventory ({@link #SHARED}) that every ender chest in the world holds, kept in
 * {@link EnderNetworks}, instead of the player's own ender storage.
 */
public final class EnderChestNetworks {

	/** The network all ender chests open. */
	public static final String SHARED = "shared";

	private EnderChestNetworks() {
	}

	public static void register() {
		UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
			class_2338 pos = hit.method_17777();
			// Spectators and every other block fall through untouched.
			if (player.method_7325() || !level.method_8320(pos).method_27852(class_2246.field_10443)) {
				return class_1269.field_5811;
			}
			// Sneaking with a block places it against the chest, as usual.
			if (player.method_5715() && player.method_5998(hand).method_7909() instanceof class_1747) {
				return class_1269.field_5811;
			}
			// A solid block on top keeps the chest shut, as in vanilla.
			class_2338 above = pos.method_10084();
			if (level.method_8320(above).method_26212(level, above)) {
				return class_1269.field_5811;
			}
			if (level instanceof class_3218 server) {
				EnderNetworks networks = EnderNetworks.get(server.method_8503());
				class_1277 backing = networks.network(SHARED);
				// This is null when the block entity at the position is missing or of another
				// type, and the container receives it as it stands.
				class_2611 chest = level.method_8321(pos) instanceof class_2611 c ? c : null;
				player.method_17355(new class_747((syncId, inventory, p) -> class_1707.method_19245(syncId, inventory,
						new NetworkChestContainer(backing, networks, chest, server, pos)),
						class_2561.method_43471("container.enderchest")));
			}
			// Both sides return a result built from the client flag, so the click stops here on
			// either side instead of reaching the player's own ender storage.
			return class_1269.method_29236(level.method_8608());
		});
		BetterThanWolvesTilling.LOGGER.info("[{}] Ender chests share one network inventory.", BetterThanWolvesTilling.MOD_ID);
	}
}
