package ixveren.java.anchor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4969;

/**
 * Tracks the items a player drops while dying, so that if the player respawns
 * at a charged respawn anchor the drops are removed and a visual-only lightning
 * bolt is struck where the player died.
 */
public final class AnchorDeath {
	private AnchorDeath() {}

	/** Players currently dying, and the items they have dropped so far. */
	private static final Map<UUID, List<class_1542>> DYING = new HashMap<>();

	static void register() {
		// Cleared on server stop so entries left by an unfinished death do not carry over to a
		// later server in the same process.
		ServerLifecycleEvents.SERVER_STOPPED.register(server -> DYING.clear());
	}

	/** Begin tracking drops for this player. */
	public static void start(class_3222 player) {
		// Replaces any earlier list for the same player, which discards drops recorded before a
		// second start.
		DYING.put(player.method_5667(), new ArrayList<>());
	}

	/** Records an item dropped while the player is being tracked. */
	public static void dropped(class_3222 player, class_1542 item) {
		List<class_1542> list = DYING.get(player.method_5667());
		if (list != null) {
			list.add(item);
		}
	}

	/** End tracking and, if respawning on a charged anchor, undo the drops. */
	public static void finish(class_3222 player) {
		// Removed before the anchor check so tracking always ends, even when the drops are kept.
		List<class_1542> dropped = DYING.remove(player.method_5667());
		if (dropped == null || !respawnsAtChargedAnchor(player)) {
			return;
		}
		for (class_1542 item : dropped) {
			if (item.method_5805()) item.method_31472();
		}
		class_3218 level = player.method_51469();
		class_1538 bolt = class_1299.field_6112.method_5883(level);
		if (bolt != null) {
			bolt.method_24203(player.method_23317(), player.method_23318(), player.method_23321());
			bolt.method_29498(true);
			level.method_8649(bolt);
		}
	}

	/** Whether the player's respawn point is a respawn anchor with a positive charge. */
	public static boolean respawnsAtChargedAnchor(class_3222 player) {
		class_2338 pos = player.method_26280();
		// With no respawn point, or no level for it, the drops are kept.
		if (pos == null) return false;
		class_3218 level = player.field_13995.method_3847(player.method_26281());
		if (level == null) return false;
		class_2680 state = level.method_8320(pos);
		// A charge of 0 does not count, so an empty anchor keeps the drops.
		return state.method_26204() instanceof class_4969
				&& state.method_11654(class_4969.field_23153) > 0;
	}
}
