/*
 * Decides by horizontal distance from the world spawn whether a structure piece counts as looted,
 * and turns a placed chest into a hamper with a loot table. within does the distance test, and
 * isLootedTemple applies it to a piece's box with the temple radius. chestToHamper replaces the
 * block and then gives a loot table to whatever container block entity is left at the position.
 */
package ixveren.java.structure;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2621;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3341;
import net.minecraft.class_52;
import net.minecraft.class_5281;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class SpawnDistanceRules {
	private SpawnDistanceRules() {
	}

	/**
	 * Radii are in blocks; within squares them and compares them against the squared horizontal
	 * distance from spawn.
	 */
	public static final double LOOTED_TEMPLE_RADIUS = 2_000.0;
	public static final double CARVED_PUMPKIN_RADIUS = 2_500.0;

	public static final class_5321<class_52> LOOTED_DESERT_PYRAMID = loot("chests/looted_desert_pyramid");
	public static final class_5321<class_52> LOOTED_JUNGLE_TEMPLE = loot("chests/looted_jungle_temple");
	public static final class_5321<class_52> BTW_DESERT_PYRAMID = loot("chests/btw_desert_pyramid");
	public static final class_5321<class_52> BTW_JUNGLE_TEMPLE = loot("chests/btw_jungle_temple");

	private static final class_2960 HAMPER = class_2960.method_60655("self_sustainable", "hamper");

	/**
	 * Builds keys in the loot-table registry under the better-than-ocelots namespace, so each
	 * constant names a table that the data must define.
	 */
	private static class_5321<class_52> loot(String path) {
		return class_5321.method_29179(class_7924.field_50079,
				class_2960.method_60655("better-than-ocelots", path));
	}

	/**
	 * Only x and z count, and the test is strict: with spawn at (0,0), x=1200 and z=1600 give
	 * 1,440,000+2,560,000 = 4,000,000, which equals 2000², so that point is not within the temple
	 * radius.
	 */
	public static boolean within(class_5281 level, int x, int z, double radius) {
		class_2338 spawn = level.method_8410().method_43126();
		double dx = x - spawn.method_10263();
		double dz = z - spawn.method_10260();
		return dx * dx + dz * dz < radius * radius;
	}

	/**
	 * Uses the centre of the piece's box, so a large piece near the edge is judged by its middle,
	 * not its nearest corner.
	 */
	public static boolean isLootedTemple(class_5281 level, class_3341 pieceBox) {
		return within(level, pieceBox.method_22874().method_10263(),
				pieceBox.method_22874().method_10260(), LOOTED_TEMPLE_RADIUS);
	}

	public static void chestToHamper(class_5281 level, class_2338 pos, class_5321<class_52> table) {
		class_2680 chest = level.method_8320(pos);
		if (!(chest.method_26204() instanceof class_2281)) {
			return;
		}

		// If no block is registered under the hamper id, the chest is left in place but still gets
		// the loot table below.
		class_2248 hamper = class_7923.field_41175.method_17966(HAMPER).orElse(null);
		if (hamper != null) {
			class_2680 state = hamper.method_9564();
			// The chest's value of this property is copied only when both states have it;
			// otherwise the hamper keeps its default.
			if (state.method_28498(class_2741.field_12481) && chest.method_28498(class_2741.field_12481)) {
				state = state.method_11657(class_2741.field_12481, chest.method_11654(class_2741.field_12481));
			}
			// Clearing the position first removes the chest and its block entity, so the hamper's
			// own block entity is created fresh when it is placed.
			level.method_8652(pos, class_2246.field_10124.method_9564(), 2);
			level.method_8652(pos, state, 2);
		}

		// Runs whether or not the swap happened, seeding the table from the level's random source.
		class_2586 be = level.method_8321(pos);
		if (be instanceof class_2621 container) {
			container.method_54867(table, level.method_8409().method_43055());
		}
	}
}
