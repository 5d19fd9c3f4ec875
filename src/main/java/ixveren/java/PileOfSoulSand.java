package ixveren.java;

import com.mojang.datafixers.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7058;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.joml.Vector3f;

/**
 * Pile of Soul Sand: a locator item.
 * <p>
 * In the Nether, used inside a fortress piece it outlines that piece with
 * white and dark-red particles; elsewhere it sends a particle stream toward
 * the nearest fortress. In the Overworld it points toward where the player
 * last respawned after dying, for a limited time after that death. Each use
 * puts the item on a cooldown.
 */
public final class PileOfSoulSand {
	/** The registered item; set in {@link #register()}. */
	public static class_1792 ITEM;

	private PileOfSoulSand() {}

	/** Cooldown after use, in ticks. */
	private static final int COOLDOWN_TICKS = 100;

	/**
	 * How long after a death the pile still points at the respawn position,
	 * in ticks.
	 */
	private static final long RESPAWN_MEMORY_TICKS = 10800L;

	/** Fortress search radius in chunks. */
	private static final int LOCATE_RADIUS_CHUNKS = 100;

	/** Position each player (by UUID) respawned at after their most recent death. */
	private static final Map<UUID, class_2338> lastRespawnPos = new HashMap<>();
	/** Dimension of that respawn. */
	private static final Map<UUID, class_5321<class_1937>> lastRespawnDim = new HashMap<>();
	/** Overworld game time of that respawn. */
	private static final Map<UUID, Long> lastRespawnGameTime = new HashMap<>();

	/**
	 * Colour components 1.0 / 0.15 / 0.05 at size 1.0 give the dark-red half of the fortress
	 * outline.
	 */
	private static final class_2390 RED_DUST = new class_2390(new Vector3f(1.0f, 0.15f, 0.05f), 1.0f);

	/** Registers the item and the respawn-position tracker. */
	public static void register() {
		ITEM = class_2378.method_10230(class_7923.field_41178,
				class_2960.method_60655("better-than-ocelots", "pile_of_soul_sand"),
				new PileOfSoulSandItem(new class_1792.class_1793()));

		// Fires on death and on leaving the End; only deaths
		// (alive == false) record the position.
		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
			if (alive) return;
			// Kept per player, so each pile points at its own user's respawn.
			lastRespawnPos.put(newPlayer.method_5667(), newPlayer.method_24515());
			lastRespawnDim.put(newPlayer.method_5667(), newPlayer.method_51469().method_27983());
			// The time always comes from the Overworld clock, even for a respawn elsewhere. That
			// matches the clock read in useInOverworld.
			lastRespawnGameTime.put(newPlayer.method_5667(), newPlayer.method_5682().method_30002().method_8510());
		});

		BetterThanWolvesTilling.LOGGER.info("[{}] Registered Pile of Soul Sand.",
				"better-than-ocelots");
	}

	/** Adds the pile to its creative tab. */
	public static void registerCreativeTab() {
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062)
				.register(entries -> entries.method_45421(ITEM));
	}

	/** The item itself: see the class docs for the dispatch rules. */
	static final class PileOfSoulSandItem extends class_1792 {
		PileOfSoulSandItem(class_1792.class_1793 properties) {
			super(properties);
		}

		@Override
		public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
			class_1799 stack = player.method_5998(usedHand);
			// All effects run on the server only. The cooldown is set in every dimension,
			// including ones where the pile does nothing.
			if (level instanceof class_3218 serverLevel) {
				if (serverLevel.method_27983() == class_1937.field_25180) {
					useInNether(serverLevel, player);
				} else if (serverLevel.method_27983() == class_1937.field_25179) {
					useInOverworld(serverLevel, player);
				}
				player.method_7357().method_7906(this, COOLDOWN_TICKS);
			}
			return class_1271.method_29237(stack, level.method_8608());
		}

		/**
		 * Nether branch: a player inside a fortress piece outlines that
		 * piece; otherwise the particle stream points toward the nearest
		 * fortress, or nothing happens if none is found.
		 */
		private static void useInNether(class_3218 serverLevel, class_1657 player) {
			class_2378<class_3195> structureRegistry = serverLevel.method_30349()
					.method_30530(class_7924.field_41246);
			class_3195 fortress = structureRegistry.method_29107(class_7058.field_37182);
			if (fortress == null) return; // fortress structures not registered
			class_2338 playerPos = player.method_24515();
			class_3449 start = serverLevel.method_27056().method_28388(playerPos, fortress);
			// Only a fortress start found at the player's position is searched. A player within
			// its bounds but in no piece falls through to the locate search.
			if (start.method_16657()) {
				for (class_3443 piece : start.method_14963()) {
					if (piece.method_14935().method_14662(playerPos)) {
						emitSpawnAreaParticles(serverLevel, piece.method_14935());
						return;
					}
				}
			}
			class_6880<class_3195> fortressHolder = structureRegistry.method_40264(class_7058.field_37182).orElse(null);
			if (fortressHolder == null) return;
			Pair<class_2338, class_6880<class_3195>> nearest = serverLevel.method_14178().method_12129().method_12103(serverLevel, class_6885.method_40246(fortressHolder), playerPos, LOCATE_RADIUS_CHUNKS, false);
			if (nearest == null) return;
			class_243 eye = player.method_33571();
			// The vertical part is zeroed, so the Nether stream stays level while aiming at the
			// fortress block centre.
			class_243 dir = new class_243(nearest.getFirst().method_10263() + 0.5 - eye.field_1352, 0, nearest.getFirst().method_10260() + 0.5 - eye.field_1350);
			if (dir.method_37268() < 4) return; // literally on top of it
			emitDirectionParticles(serverLevel, eye, dir.method_1029());
		}

		/**
		 * Overworld branch: within the memory window after a death, point
		 * toward the position the player respawned at; after the window,
		 * the pile stays silent.
		 */
		private static void useInOverworld(class_3218 serverLevel, class_1657 player) {
			// Only a death whose respawn lands in the Overworld counts.
			class_2338 respawnPos = lastRespawnPos.get(player.method_5667());
			if (respawnPos == null || lastRespawnDim.get(player.method_5667()) != class_1937.field_25179) return;
			long now = serverLevel.method_8503().method_30002().method_8510();
			// 10800 ticks is 9 minutes at 20 ticks per second. All three maps are filled together,
			// so the null check above covers the time too.
			if (now - lastRespawnGameTime.get(player.method_5667()) > RESPAWN_MEMORY_TICKS) return;
			class_243 eye = player.method_33571();
			// Unlike the Nether branch, the vertical part is kept, so the stream tilts up or down
			// toward the respawn position.
			class_243 dir = class_243.method_24953(respawnPos).method_1020(eye);
			if (dir.method_1027() < 4) return; // standing at the respawn position
			emitDirectionParticles(serverLevel, eye, dir.method_1029());
		}

		/** Particle stream: 24 samples walking the direction line. */
		private static void emitDirectionParticles(class_3218 serverLevel, class_243 eye, class_243 dir) {
			for (int i = 0; i < 24; i++) {
				// Samples run from 0.8 to 0.8 + 23 * 0.25 = 6.55 blocks out along dir.
				double along = 0.8 + i * 0.25;
				double jitter = 0.08;
				double x = eye.field_1352 + dir.field_1352 * along + (serverLevel.field_9229.method_43058() - 0.5) * jitter;
				// Starts 0.3 below eye height.
				double y = eye.field_1351 - 0.3 + dir.field_1351 * along + (serverLevel.field_9229.method_43058() - 0.5) * jitter;
				double z = eye.field_1350 + dir.field_1350 * along + (serverLevel.field_9229.method_43058() - 0.5) * jitter;
				// With a count of 0, the three offsets act as the particle's motion, so each
				// particle drifts along dir at speed 0.35.
				serverLevel.method_14199(class_2398.field_23114, x, y, z, 0, dir.field_1352, dir.field_1351, dir.field_1350, 0.35);
			}
		}

		/** Fortress-piece outline: bottom, top, then the four corners, at most 600 particles. */
		private static void emitSpawnAreaParticles(class_3218 serverLevel, class_3341 box) {
			int emitted = 0;
			// The +1 puts the outline on the outer faces of the last blocks. A box spanning x 0..3
			// gives xs {0, 4}, which is 5 positions per x edge.
			int[] xs = { box.method_35415(), box.method_35418() + 1 };
			int[] ys = { box.method_35416(), box.method_35419() + 1 };
			int[] zs = { box.method_35417(), box.method_35420() + 1 };
			for (int y : ys)
				for (int i = 0; i < 2; i++) {
					int edgeZ = i == 0 ? zs[0] : zs[1];
					// One counter caps all three passes at 600 in total. On a large piece the
					// later edges, and the vertical corners first of all, are cut short.
					for (int x = box.method_35415(); x <= box.method_35418() + 1 && emitted < 600; x++, emitted++) {
						sendEdgeParticle(serverLevel, x, y, edgeZ, emitted);
					}
				}
			for (int y : ys)
				for (int i = 0; i < 2; i++) {
					int xx = i == 0 ? xs[0] : xs[1];
					for (int z = box.method_35417(); z <= box.method_35420() + 1 && emitted < 600; z++, emitted++) {
						sendEdgeParticle(serverLevel, xx, y, z, emitted);
					}
				}
			for (int xx : xs)
				for (int zz : zs) {
					for (int y = box.method_35416(); y <= box.method_35419() + 1 && emitted < 600; y++, emitted++) {
						sendEdgeParticle(serverLevel, xx, y, zz, emitted);
					}
				}
		}

		private static void sendEdgeParticle(class_3218 serverLevel, int x, int y, int z, int counter) {
			// Colour alternates white and red by running count, so changing the pass order shifts
			// the pattern.
			if (counter % 2 == 0) {
				serverLevel.method_14199(class_2398.field_11240, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
			} else {
				serverLevel.method_14199(RED_DUST, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
			}
		}
	}
}
