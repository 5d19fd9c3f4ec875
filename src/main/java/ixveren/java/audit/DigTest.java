/*
 * Registers /btodigtest and an end-of-tick listener, but only when the system property is present.
 * start resets the shared static state and builds five scenes 64 blocks apart. Each scene is a
 * cleared air volume over a stone floor with a different dirt layout, a zombie and a FakePlayer.
 * It records every dirt position it placed. tick then runs each server tick: it keeps each player
 * alive and targeted, logs every 20 ticks and rewrites the file every 200. At 6000 ticks it adds
 * per-scene lists of dug positions and stops. Running the command again restarts from a cleared
 * log.
 */
package ixveren.java.audit;

import ixveren.java.BetterThanWolvesTilling;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.FakePlayer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1641;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

/**
 * Sets up scenes where a zombie chases a player past dirt and logs where the
 * zombie is and which dirt blocks it has dug. Enable with `-Dbto.dropaudit`,
 * then `/btodigtest`; results go to dig_test.tsv.
 */
public final class DigTest {
	private DigTest() {}

	/**
	 * dirt holds every position placed as dirt that still holds dirt after carving; dug compares
	 * against it.
	 */
	private record Scene(String name, class_3218 level,
			class_1641 zombie,
			FakePlayer player,
			class_2338 origin, Set<class_2338> dirt) {}
	private static final List<Scene> SCENES = new ArrayList<>();
	private static final List<String> LOG = new ArrayList<>();
	private static int ticks;

	public static void register() {
		if (System.getProperty("bto.dropaudit") == null) return;
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			dispatcher.register(class_2170.method_9247("btodigtest")
					.requires(s -> s.method_9259(2))
					.executes(ctx -> {
						start(ctx.getSource().method_9225());
						ctx.getSource().method_9226(() -> class_2561
								.method_43470("dig test: " + SCENES.size() + " scenes, logging to dig_test.tsv"), false);
						return 1;
					}));
		});
		// Registered once; the listener does nothing until start fills SCENES.
		ServerTickEvents.END_SERVER_TICK.register(server -> tick());
	}

	/**
	 * Fills the inclusive box from a to b; when track is non-null, each position's method_10062()
	 * is added to it.
	 */
	private static void fill(class_3218 level, class_2338 a,
			class_2338 b, class_2680 state,
			Set<class_2338> track) {
		for (var p : class_2338.method_10097(a, b)) {
			level.method_8652(p, state, 2);
			if (track != null) track.add(p.method_10062());
		}
	}

	private static void start(class_3218 level) {
		SCENES.clear();
		LOG.clear();
		ticks = 0;
		LOG.add("scene\ttick\tzombie\tdist\tdug");
		String[] names = {"open", "bunker", "plug", "jump", "pit"};
		for (int i = 0; i < names.length; i++) {
			// Origins run x 4000, 4064 … 4256 at y 150, so the 64-block spacing keeps scenes
			// apart.
			var o = new class_2338(4000 + i * 64, 150, 4000);
			// Forces chunks from x-24 to x+40 and z±24; for the first scene that is chunks
			// 248..252 by 250..251, ten chunks.
			for (int cx = (o.method_10263() - 24) >> 4; cx <= (o.method_10263() + 40) >> 4; cx++)
				for (int cz = (o.method_10260() - 24) >> 4; cz <= (o.method_10260() + 24) >> 4; cz++)
					level.method_17988(cx, cz, true);

			fill(level, o.method_10069(-20, -6, -20), o.method_10069(40, 12, 20), class_2246.field_10124.method_9564(), null);
			// After clearing air, stone fills y-6..y-1, so the floor's top is just under the
			// origin where the mobs stand.
			fill(level, o.method_10069(-20, -6, -20), o.method_10069(40, -1, 20), class_2246.field_10340.method_9564(), null);

			var dirt = new LinkedHashSet<class_2338>();
			var zombieAt = o;
			// By default the zombie starts at the origin and the player 12 blocks along +x.
			var playerAt = o.method_10069(12, 0, 0);
			switch (names[i]) {
				case "open" -> fill(level, o.method_10069(6, 0, -2), o.method_10069(7, 2, 2),
						class_2246.field_10566.method_9564(), dirt);
				case "bunker" -> {
					fill(level, o.method_10069(9, 0, -3), o.method_10069(15, 3, 3), class_2246.field_10566.method_9564(), dirt);
					fill(level, o.method_10069(11, 0, -1), o.method_10069(13, 1, 1), class_2246.field_10124.method_9564(), null);
					// Carving the 3x2x3 hollow where the player stands leaves air in tracked
					// positions; removeIf drops them so only remaining dirt is judged.
					dirt.removeIf(p -> level.method_8320(p).method_26215());
				}
				case "plug" -> {
					// A stone box with an air interior; its only dirt is a two-high column in the
					// far wall, and a different block fills the near wall.
					fill(level, o.method_10069(9, 0, -3), o.method_10069(15, 3, 3), class_2246.field_10340.method_9564(), null);
					fill(level, o.method_10069(10, 0, -2), o.method_10069(14, 2, 2), class_2246.field_10124.method_9564(), null);
					fill(level, o.method_10069(15, 0, 0), o.method_10069(15, 1, 0), class_2246.field_10566.method_9564(), dirt);
					fill(level, o.method_10069(9, 0, 0), o.method_10069(9, 1, 0), class_2246.field_10445.method_9564(), null);
					fill(level, o.method_10069(4, 0, -1), o.method_10069(5, 1, 1), class_2246.field_10566.method_9564(), dirt);
				}
				case "jump" -> {
					fill(level, o.method_10069(6, 0, 3), o.method_10069(7, 1, 5), class_2246.field_10566.method_9564(), dirt);
					// The player is raised one block plus 0.4 and kept marked off-ground each
					// tick; the dirt sits off to the side at z+3..5.
					playerAt = o.method_10069(12, 1, 0);
				}
				case "pit" -> {
					fill(level, o.method_10069(-3, 0, -3), o.method_10069(15, 3, 3), class_2246.field_10566.method_9564(), dirt);
					fill(level, o.method_10069(10, 0, -1), o.method_10069(12, 1, 1), class_2246.field_10124.method_9564(), null);
					dirt.removeIf(p -> level.method_8320(p).method_26215());
					// The dirt runs y0..y3 under the zombie, so it starts at y+4, on top.
					zombieAt = o.method_10069(0, 4, 0);
				}
			}

			class_1641 zombie = class_1299.field_6054.method_5883(level);
			// A failed spawn skips the scene, so the reported scene count can be below five.
			if (zombie == null) continue;
			zombie.method_5808(zombieAt.method_10263() + .5, zombieAt.method_10264(), zombieAt.method_10260() + .5, 0f, 0f);
			zombie.method_5943(level, level.method_8404(zombieAt),
					class_3730.field_16462, null);
			zombie.method_5971();
			zombie.method_7217(false);
			level.method_8649(zombie);

			var fp = FakePlayer.get(level,
					new GameProfile(UUID.nameUUIDFromBytes(("btodig" + i).getBytes()), "dig" + i));
			fp.method_24203(playerAt.method_10263() + .5, playerAt.method_10264() + ("jump".equals(names[i]) ? .4 : 0), playerAt.method_10260() + .5);
			fp.method_24830(!"jump".equals(names[i]));
			SCENES.add(new Scene(names[i], level, zombie, fp, o, dirt));
		}
	}

	private static void tick() {
		if (SCENES.isEmpty()) return;
		ticks++;
		for (var s : SCENES) {
			// Scenes with a dead zombie stay in the list but are no longer updated or logged.
			if (!s.zombie().method_5805()) continue;
			s.player().method_6033(20);
			if ("jump".equals(s.name())) s.player().method_24830(false);
			// Keep the zombie locked onto the test player.
			s.zombie().method_5980(s.player());
			if (ticks % 20 == 0) {
				// Each row gives the zombie block position relative to the origin, its distance to
				// the player to one decimal, and how many tracked blocks are dug.
				LOG.add(s.name() + "\t" + ticks + "\t"
						+ s.zombie().method_24515().method_10059(s.origin()).method_23854() + "\t"
						+ String.format("%.1f", s.zombie().method_5739(s.player())) + "\t"
						+ dug(s).size());
			}
		}
		if (ticks % 200 == 0 || ticks == 6000) write();
		// Adds final lines with the dug positions in placement order (the set is a LinkedHashSet),
		// writes, then empties SCENES so tick goes idle.
		if (ticks >= 6000) {
			for (var s : SCENES) LOG.add(s.name() + "\tEND\tdug\t" + dug(s).stream()
					.map(p -> p.method_10059(s.origin()).method_23854()).toList());
			write();
			SCENES.clear();
		}
	}

	private static List<class_2338> dug(Scene s) {
		// A position counts as dug once it holds anything but dirt, whether air or another block.
		return s.dirt().stream().filter(p -> !s.level().method_8320(p).method_27852(class_2246.field_10566)).toList();
	}

	private static void write() {
		try {
			Files.write(Path.of("dig_test.tsv"), LOG);
		} catch (IOException e) {
			// Write failures are only logged; the run goes on and the next write tries again.
			BetterThanWolvesTilling.LOGGER.error("dig test write failed: {}", e.toString());
		}
	}
}
