package ixveren.java.difficulty;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1267;
import net.minecraft.server.MinecraftServer;

/**
 * Keeps the server on Hard with the difficulty locked, restoring both on
 * start and on a periodic check.
 */
public final class ForcedHard {
	private ForcedHard() {}

	public static final class_1267 DIFFICULTY = class_1267.field_5807;

	private static final int CHECK_TICKS = 100; // 5 seconds

	public static void register() {
		ServerLifecycleEvents.SERVER_STARTED.register(ForcedHard::enforce);
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// Runs every 100 ticks, counting tick 0.
			if (server.method_3780() % CHECK_TICKS == 0) {
				enforce(server);
			}
		});
	}

	static void enforce(MinecraftServer server) {
		// Difficulty changes only when it differs, and the lock is set only when off, so a server
		// already matching is left untouched.
		if (server.method_27728().method_207() != DIFFICULTY) {
			server.method_3776(DIFFICULTY, true);
		}
		if (!server.method_27728().method_197()) {
			server.method_19467(true);
		}
	}
}
