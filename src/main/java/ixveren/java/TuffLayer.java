/*
 * Registers a world-generation feature and adds its placed key to every overworld biome at one
 * generation step. Each time the feature runs, it scans the 16 by 16 columns of the origin's chunk
 * over a fixed y band and swaps plain stone for tuff. The band comes from the two constants,
 * clamped to the world's height.
 */
package ixveren.java;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5321;
import net.minecraft.class_5821;
import net.minecraft.class_6796;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * A layer of tuff between the stone and deepslate strata: in every overworld chunk, the stone in
 * the band {@link #LAYER_MIN}-{@link #LAYER_MAX} (where stone gives way to deepslate) becomes
 * tuff.
 */
public final class TuffLayer {

	public static final int LAYER_MIN = 0;
	public static final int LAYER_MAX = 7;

	public static final class_5321<class_6796> PLACED =
		class_5321.method_29179(class_7924.field_41245, BetterThanWolvesTilling.id("tuff_layer"));

	private TuffLayer() {}

	/** The feature is registered under the same id as PLACED and added to every overworld biome. */
	public static void register() {
		class_2378.method_10230(class_7923.field_41144, BetterThanWolvesTilling.id("tuff_layer"), new TuffLayerFeature());
		BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(),
			class_2893.class_2895.field_13176, PLACED);
		BetterThanWolvesTilling.LOGGER.info("[{}] Tuff layer registered - stone at y {}-{} becomes tuff.",
			BetterThanWolvesTilling.MOD_ID, LAYER_MIN, LAYER_MAX);
	}

	static final class TuffLayerFeature extends class_3031<class_3111> {
		TuffLayerFeature() {
			super(class_3111.field_24893);
		}

		@Override
		public boolean method_13151(class_5821<class_3111> context) {
			class_5281 level = context.method_33652();
			// Masking with ~15 rounds down to the chunk's corner: for x = -3, -3 & ~15 = -16, so
			// the scan covers x -16 to -1.
			int x0 = context.method_33655().method_10263() & ~15;
			int z0 = context.method_33655().method_10260() & ~15;
			// With a world bottom of -64, min stays 0; with a bottom of 5, min becomes 5. If the
			// clamps cross, the y loop runs zero times and nothing is placed.
			int min = Math.max(LAYER_MIN, level.method_31607());
			// level.method_31600() - 1 is taken as the highest y that may be written, so the band
			// never goes past the world's top.
			int max = Math.min(LAYER_MAX, level.method_31600() - 1);
			// Looked up by id: vanilla's tuff.
			class_2680 tuff = class_7923.field_41175.method_10223(class_2960.method_60656("tuff")).method_9564();
			boolean placed = false;
			// One mutable position is reused for all 16 × 16 × 8 = 2048 checks, so no new position
			// is allocated per block.
			class_2338.class_2339 at = new class_2338.class_2339();
			for (int x = x0; x < x0 + 16; x++) {
				for (int z = z0; z < z0 + 16; z++) {
					for (int y = min; y <= max; y++) {
						at.method_10103(x, y, z);
						// Only stone is replaced; ores, deepslate and caves are left alone.
						if (level.method_8320(at).method_27852(class_2246.field_10340)) {
							// Flag 2 sends the change to clients without neighbour updates. The
							// feature counts as placed when at least one block was set.
							placed |= level.method_8652(at, tuff, 2);
						}
					}
				}
			}
			// The result is false when the chunk had no stone in the band.
			return placed;
		}
	}
}
