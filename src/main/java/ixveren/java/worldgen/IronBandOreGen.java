/*
 * Adds a world-generation feature to every overworld biome that places small ore veins confined to
 * one chunk and a fixed height band. register must run during setup: it registers the feature
 * under an id and attaches the placed-feature key with that same id. Each generation call checks
 * that the band fits inside the world and rolls the vein chance. It then picks random spots until
 * growVein converts at least one block.
 */
package ixveren.java.worldgen;

import ixveren.java.BetterThanWolvesTilling;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2893;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3481;
import net.minecraft.class_5281;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_6796;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Scatters small iron ore veins across the 64-79 band. Each chunk gets a chance of
 * {@link #VEIN_CHANCE} to try for one vein, placed anywhere within the chunk and band.
 */
public final class IronBandOreGen {
	private IronBandOreGen() {}

	public static final int BAND_MIN = 64;
	public static final int BAND_MAX = 79;
	public static final int MAX_TRIES = 48;
	public static final int VEIN_SIZE = 3;
	public static final float VEIN_CHANCE = 0.16F;

	/**
	 * Uses the same id as the registered feature.
	 */
	public static final class_5321<class_6796> PLACED =
		class_5321.method_29179(class_7924.field_41245, BetterThanWolvesTilling.id("iron_band_64_79"));

	public static void register() {
		class_2378.method_10230(class_7923.field_41144, BetterThanWolvesTilling.id("iron_band_64_79"),
			new IronBandFeature());
		BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(),
			class_2893.class_2895.field_13176, PLACED);
	}

	/** Grows a small blob, never leaking out of the chunk or the band. */
	static int growVein(class_5281 level, class_5819 random, class_2338 start, int x0, int z0, int size) {
		List<class_2338> vein = new ArrayList<>();
		// If the start block cannot be converted, the vein is abandoned with size 0, so the caller
		// tries another spot.
		if (!toOre(level, start)) {
			return 0;
		}
		vein.add(start);
		// Growth steps from a random existing vein block in a random direction, and is capped at
		// size * 6 attempts (18 for size 3) so a boxed-in vein stops.
		for (int tries = 0; vein.size() < size && tries < size * 6; tries++) {
			class_2338 next = vein.get(random.method_43048(vein.size())).method_10093(class_2350.method_10162(random));
			if (next.method_10263() < x0 || next.method_10263() > x0 + 15 || next.method_10260() < z0 || next.method_10260() > z0 + 15
				|| next.method_10264() < BAND_MIN || next.method_10264() > BAND_MAX) {
				continue;
			}
			if (toOre(level, next)) {
				vein.add(next);
			}
		}
		return vein.size();
	}

	/**
	 * Only blocks in either of the two tags are replaced, each with its own ore state; anything
	 * else returns false.
	 */
	static boolean toOre(class_5281 level, class_2338 pos) {
		class_2680 state = level.method_8320(pos);
		if (state.method_26164(class_3481.field_28992)) {
			return level.method_8652(pos, class_2246.field_10212.method_9564(), 2);
		}
		if (state.method_26164(class_3481.field_28993)) {
			return level.method_8652(pos, class_2246.field_29027.method_9564(), 2);
		}
		return false;
	}

	static final class IronBandFeature extends class_3031<class_3111> {
		IronBandFeature() {
			super(class_3111.field_24893);
		}

		@Override
		public boolean method_13151(class_5821<class_3111> context) {
			class_5281 level = context.method_33652();
			class_5819 random = context.method_33654();
			// Clearing the low four bits rounds down to the chunk origin: 37 gives 32, and -5
			// gives -16.
			int x0 = context.method_33655().method_10263() & ~15;
			int z0 = context.method_33655().method_10260() & ~15;
			// Skips worlds whose height range does not contain the whole band.
			if (level.method_31607() > BAND_MIN || level.method_31600() <= BAND_MAX) {
				return false;
			}
			if (random.method_43057() >= VEIN_CHANCE) {
				return false;
			}
			boolean placed = false;
			class_2338.class_2339 spot = new class_2338.class_2339();
			// Up to 48 spots are tried, stopping at the first vein that converts any block.
			for (int tries = 0; tries < MAX_TRIES && !placed; tries++) {
				spot.method_10103(x0 + random.method_43048(16), BAND_MIN + random.method_43048(BAND_MAX - BAND_MIN + 1),
					z0 + random.method_43048(16));
				placed = growVein(level, random, spot.method_10062(), x0, z0, VEIN_SIZE) > 0;
			}
			return placed;
		}
	}
}
