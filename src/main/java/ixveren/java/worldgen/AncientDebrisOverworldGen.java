/*
 * Adds a chance-gated ancient debris feature to overworld generation. register() puts the feature
 * into the feature registry and asks Fabric's biome modifications to add the placed feature keyed
 * by PLACED, under the same id, to every overworld biome at one generation step. On each call, the
 * feature rolls CHANCE once and then samples up to MAX_TRIES random spots in the chunk's bottom
 * BAND layers. It places debris in the first spot whose block is in the deepslate tag and stops
 * there.
 */
package ixveren.java.worldgen;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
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
 * Ancient debris in the overworld: each chunk has a chance of {@link #CHANCE} to get one piece of
 * ancient debris in the deepslate of the bottom {@link #BAND} layers of the level.
 */
public final class AncientDebrisOverworldGen {
	private AncientDebrisOverworldGen() {}

	public static final int BAND = 16;
	public static final int MAX_TRIES = 16;
	public static final float CHANCE = 0.1F;

	public static final class_5321<class_6796> PLACED =
		class_5321.method_29179(class_7924.field_41245, BetterThanWolvesTilling.id("ancient_debris_overworld"));

	/** The feature is registered under the same id as PLACED and added to every overworld biome. */
	public static void register() {
		class_2378.method_10230(class_7923.field_41144, BetterThanWolvesTilling.id("ancient_debris_overworld"),
			new DebrisFeature());
		BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(),
			class_2893.class_2895.field_13176, PLACED);
		BetterThanWolvesTilling.LOGGER.info("[{}] Overworld ancient debris registered.", BetterThanWolvesTilling.MOD_ID);
	}

	static final class DebrisFeature extends class_3031<class_3111> {
		DebrisFeature() {
			super(class_3111.field_24893);
		}

		@Override
		public boolean method_13151(class_5821<class_3111> context) {
			class_5281 level = context.method_33652();
			class_5819 random = context.method_33654();
			// There is one roll per call. With CHANCE 0.1, only a float below 0.1 goes on, so
			// roughly one chunk in ten tries to place anything. The rest return false without
			// touching the level.
			if (random.method_43057() >= CHANCE) {
				return false;
			}
			// Clearing the low four bits rounds down to a multiple of 16, and this holds for
			// negatives as well: x = 37 gives 32, and x = -5 gives -16.
			int x0 = context.method_33655().method_10263() & ~15;
			int z0 = context.method_33655().method_10260() & ~15;
			int bottom = level.method_31607();
			class_2338.class_2339 spot = new class_2338.class_2339();
			// The first deepslate spot found takes the debris; at most one per chunk.
			for (int tries = 0; tries < MAX_TRIES; tries++) {
				// Y ranges from bottom+1 to bottom+BAND. For example, with bottom -64 and BAND 16
				// that is -63 to -48, so the bottommost layer itself is never picked.
				spot.method_10103(x0 + random.method_43048(16), bottom + 1 + random.method_43048(BAND), z0 + random.method_43048(16));
				// Only blocks in the tag are replaced. If none of the 16 samples hits one, nothing
				// is placed and the loop falls through to false.
				if (level.method_8320(spot).method_26164(class_3481.field_28993)) {
					// The feature's result is whatever the block set reports, so a refused set
					// also counts as not placed.
					return level.method_8652(spot, class_2246.field_22109.method_9564(), 2);
				}
			}
			return false;
		}
	}
}
