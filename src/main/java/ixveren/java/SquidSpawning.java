/*
 * Runs a custom squid spawner in the Overworld at the end of every server tick, after register
 * removes the squid entity type from every biome's spawn settings. Each tick it builds a square of
 * active chunks around each non-spectator player. It counts the squids already in those chunks
 * against a cap that grows with the number of active chunks. Unless the count is over the cap, it
 * picks one random start block per chunk and, if that block is water, tries to place up to
 * LIMIT_PER_CHUNK squids in GROUPS packs.
 */
package ixveren.java;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.biome.v1.ModificationPhase;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1477;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_4076;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/**
 * Replaces vanilla squid spawning in all biomes with a custom Overworld
 * spawner: squids spawn in dark water around players, capped per number of
 * active chunks.
 */
public final class SquidSpawning {
	private SquidSpawning() {}

	/** Squids allowed per CAP_AREA active chunks. */
	public static final int SPAWN_CAP = 10;
	/** Number of active chunks SPAWN_CAP applies to. */
	public static final int CAP_AREA = 16 * 16;
	/**
	 * Bounds the server's view distance is clamped to in activeRange before the margin is taken
	 * off.
	 */
	public static final int MIN_VIEW_DISTANCE = 3;
	public static final int MAX_VIEW_DISTANCE = 15;
	public static final int ACTIVE_RANGE_MARGIN = 2;
	/** No squid spawns within this distance of a player. */
	public static final double MIN_DISTANCE_FROM_PLAYER = 24.0;
	/** Highest light level a squid may spawn at. */
	public static final int MAX_LIGHT = 1;
	/**
	 * Each pack restarts its walk at the chunk's start block and gets TRIES_PER_GROUP steps, so 12
	 * positions are tried per chunk.
	 */
	public static final int GROUPS = 3;
	public static final int TRIES_PER_GROUP = 4;
	/** Most squids spawned in one chunk per tick. */
	public static final int LIMIT_PER_CHUNK = 4;
	/**
	 * Bound passed to nextInt twice per axis per step; the difference of the two moves each step
	 * by -5 to +5 blocks on x and on z.
	 */
	public static final int PACK_WANDER = 6;
	public static final double NO_DESPAWN_DISTANCE = 64.0;

	/**
	 * Radius in chunks of the square kept active around each player: the server's value clamped to
	 * 3..15, minus the margin, never below 1. For example 10 gives 8, 32 gives 13 and 2 gives 1.
	 */
	public static int activeRange(MinecraftServer server) {
		int playerSpawnViewDistance = class_3532.method_15340(server.method_3760().method_38651(), MIN_VIEW_DISTANCE, MAX_VIEW_DISTANCE);
		return Math.max(1, Math.round(playerSpawnViewDistance) - ACTIVE_RANGE_MARGIN);
	}

	/**
	 * Removes squids from every biome's spawn list in the removals phase, then hooks the tick
	 * handler to the end of every server tick.
	 */
	public static void register() {
		BiomeModifications.create(class_2960.method_60655("better-than-ocelots", "btw_squid_spawning"))
				.add(ModificationPhase.REMOVALS, BiomeSelectors.all(), context -> context.getSpawnSettings().removeSpawnsOfEntityType(class_1299.field_6114));

		ServerTickEvents.END_SERVER_TICK.register(SquidSpawning::onServerTick);

		BetterThanWolvesTilling.LOGGER.info(
				"[{}] BTW squid spawning registered (water +, light <= {}, cap {} per {} active chunks).",
				"better-than-ocelots", MAX_LIGHT, SPAWN_CAP, CAP_AREA);
	}

	private static void onServerTick(MinecraftServer server) {
		class_3218 level = server.method_30002();
		// Skips the tick when the game rule read here is off or the Overworld has no players; only
		// the Overworld is ever handled.
		if (!level.method_8450().method_8355(class_1928.field_19390) || level.method_18456().isEmpty()) {
			return;
		}

		int range = activeRange(server);

		// A linked set drops chunks shared by nearby players and keeps the order players were
		// visited, which is the order chunks are tried below. With range 8 each player adds up to
		// 17 x 17 = 289 keys.
		Set<Long> active = new LinkedHashSet<>();
		for (class_3222 player : level.method_18456()) {
			if (player.method_7325() || player.method_31481()) {
				continue;
			}
			class_1923 c = player.method_31476();
			for (int dx = -range; dx <= range; dx++) {
				for (int dz = -range; dz <= range; dz++) {
					active.add(class_1923.method_8331(c.field_9181 + dx, c.field_9180 + dz));
				}
			}
		}
		if (active.isEmpty()) {
			return;
		}

		// Only squids in an active chunk and not flagged by method_5947 count toward the cap.
		List<? extends class_1477> counted = level.method_18198(
				class_1299.field_6114,
				s -> !s.method_5947() && active.contains(s.method_31476().method_8324()));
		// Integer cap: 289 active chunks allow 10 * 289 / 256 = 11 squids, while fewer than 26
		// give a cap of 0, so spawning then goes on only while none are counted. The check runs
		// once per tick, so squids spawned later in the tick can push the count past the cap.
		if (counted.size() > SPAWN_CAP * active.size() / CAP_AREA) {
			return;
		}

		class_5819 random = level.method_8409();
		for (long key : active) {
			class_2818 chunk = level.method_14178().method_21730(class_1923.method_8325(key), class_1923.method_8332(key));
			if (chunk == null) {
				continue;
			}
			int section = chunk.method_12040();
			if (section < 0) {
				continue; // all-air chunk: no vertical area to spawn in
			}
			// The section's lowest y plus 15 is its top block; a highest section starting at y 48
			// gives top 63.
			int top = class_4076.method_18688(chunk.method_31604(section)) + 16 - 1;
			int bottom = level.method_31607();
			if (top <= bottom) {
				continue;
			}
			// The check above keeps the nextInt bound positive, so y lies in [bottom, top) while x
			// and z fall anywhere in the chunk's 16 x 16 columns.
			class_2338 start = new class_2338(
					chunk.method_12004().method_8326() + random.method_43048(16),
					bottom + random.method_43048(top - bottom),
					chunk.method_12004().method_8328() + random.method_43048(16));
			// Only one start is drawn per chunk per tick; a solid or non-water start ends that
			// chunk's turn with no retry.
			if (level.method_8320(start).method_26212(level, start)) {
				continue;
			}
			if (!level.method_8320(start).method_27852(class_2246.field_10382)) {
				continue;
			}
			spawnInChunk(level, start, random, LIMIT_PER_CHUNK);
		}
	}

	/** Spawns up to {@code room} squids in GROUPS packs wandering from {@code start}. */
	private static int spawnInChunk(class_3218 level, class_2338 start, class_5819 random, int room) {
		int spawned = 0;
		// Each group resets x and z to the start, and y never changes, so every candidate sits at
		// the start's height.
		for (int group = 0; group < GROUPS; group++) {
			int x = start.method_10263();
			int y = start.method_10264();
			int z = start.method_10260();
			for (int attempt = 0; attempt < TRIES_PER_GROUP; attempt++) {
				// Offsets accumulate, so after four steps a pack can be up to 20 blocks from the
				// start on each axis.
				x += random.method_43048(PACK_WANDER) - random.method_43048(PACK_WANDER);
				z += random.method_43048(PACK_WANDER) - random.method_43048(PACK_WANDER);
				class_2338 pos = new class_2338(x, y, z);
				if (!canSpawnAt(level, pos)) {
					continue;
				}
				double sx = x + 0.5;
				double sz = z + 0.5;
				if (level.method_18458(sx, y, sz, MIN_DISTANCE_FROM_PLAYER) || !level.method_37118(pos)) {
					continue;
				}

				class_1477 squid = class_1299.field_6114.method_5883(level);
				if (squid == null) {
					return spawned;
				}
				squid.method_5808(sx, y, sz, random.method_43057() * 360.0F, 0.0F);
				// The squid enters the world only after the stricter water-and-darkness test and
				// method_8606 pass.
				if (isSpawnSpot(level, pos) && level.method_8606(squid)) {
					squid.method_5943(level, level.method_8404(pos), class_3730.field_16459, null);
					level.method_8649(squid);
					// Stops once room squids are added, so at most LIMIT_PER_CHUNK per chunk per
					// tick.
					if (++spawned >= room) {
						return spawned;
					}
				}
			}
		}
		return spawned;
	}

	/**
	 * Cheap fluid pre-check: the block and the one below must hold some fluid and the block above
	 * must not pass method_26212; isSpawnSpot later demands water on all six sides.
	 */
	private static boolean canSpawnAt(class_1937 level, class_2338 pos) {
		if (level.method_8316(pos).method_15769()) {
			return false; // the squid itself needs open water
		}
		if (level.method_8316(pos.method_10074()).method_15769()) {
			return false; // the block below must hold fluid too
		}
		return !level.method_8320(pos.method_10084()).method_26212(level, pos.method_10084());
	}

	/**
	 * The spawn block and its six face neighbours must be water and the
	 * light level must be <= MAX_LIGHT.
	 */
	public static boolean isSpawnSpot(class_1937 level, class_2338 pos) {
		if (isWater(level, pos)
				&& isWater(level, pos.method_10084())
				&& isWater(level, pos.method_10074())
				&& isWater(level, pos.method_10095())
				&& isWater(level, pos.method_10072())
				&& isWater(level, pos.method_10078())
				&& isWater(level, pos.method_10067())
				&& level.method_22339(pos) <= MAX_LIGHT) {
			return true;
		}
		return false;
	}

	/**
	 * Compares the block itself, so a block that merely holds fluid fails here while passing
	 * canSpawnAt's fluid check.
	 */
	private static boolean isWater(class_1937 level, class_2338 pos) {
		return level.method_8320(pos).method_27852(class_2246.field_10382);
	}
}
