/*
 * Detects T-shaped wither totems, four base blocks topped by three skulls, around a given
 * position. findMatch and findVanillaMatch try every position in a 5×5×5 box as the totem's
 * top-center, testing both horizontal axes, and return the first hit. vanillaWitherWouldForm looks
 * for vanilla skulls on either of two base block types. trySpawnTestBaseWither needs the urn's
 * summoning flag plus a condensed bone totem with infused skulls; it then clears all seven blocks
 * and spawns a Wither.
 */
package ixveren.java.btwither;

import ixveren.java.wither.WitherSoulUrnSummon;

import net.minecraft.class_1299;
import net.minecraft.class_1528;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public final class WitherSummonHelper {
	private WitherSummonHelper() {}

	/**
	 * Accepts either the standing or the wall variant of the infused skull.
	 */
	private static boolean isWitherSkull(class_2680 state) {
		return state.method_27852(BtwitherContent.INFUSED_WITHER_SKULL)
				|| state.method_27852(BtwitherContent.INFUSED_WITHER_WALL_SKULL);
	}

	private static boolean isVanillaWitherSkull(class_2680 state) {
		return state.method_27852(class_2246.field_10177) || state.method_27852(class_2246.field_10101);
	}

	private static boolean isBase(class_2680 state, class_2248 base) {
		return state.method_27852(base);
	}

	/**
	 * Both base block types go through the same search, and only a null result from both means no
	 * vanilla totem was found.
	 */
	public static boolean vanillaWitherWouldForm(class_3218 world, class_2338 pos) {
		// If any vanilla T-shaped totem exists near the placed block, the vanilla Wither would spawn.
		return findVanillaMatch(world, pos, class_2246.field_10114) != null
				|| findVanillaMatch(world, pos, class_2246.field_22090) != null;
	}

	public static boolean trySpawnTestBaseWither(class_3218 world, class_2338 pos) {
		// Spawn only if the "summoning wither" mode is enabled via urn.
		if (!WitherSoulUrnSummon.isSummoning()) return false;

		Match m = findMatch(world, pos, BtwitherContent.CONDENSED_BONE);
		if (m == null) return false;

		// Clear totem blocks and spawn
		class_2338 centerTop = m.centerTop;
		class_2350.class_2351 axis = m.axis;
		// Recomputes the arm positions with the same direction choice as matchesAt, so the blocks
		// cleared are exactly the ones that matched.
		class_2338 left = centerTop.method_10093(axis == class_2350.class_2351.field_11048 ? class_2350.field_11039 : class_2350.field_11043);
		class_2338 right = centerTop.method_10093(axis == class_2350.class_2351.field_11048 ? class_2350.field_11034 : class_2350.field_11035);

		// Remove skulls above shoulders
		world.method_8652(left.method_10084(), class_2246.field_10124.method_9564(), 3);
		world.method_8652(centerTop.method_10084(), class_2246.field_10124.method_9564(), 3);
		world.method_8652(right.method_10084(), class_2246.field_10124.method_9564(), 3);

		// Remove base blocks (three arms + pillar)
		world.method_8652(left, class_2246.field_10124.method_9564(), 3);
		world.method_8652(centerTop, class_2246.field_10124.method_9564(), 3);
		world.method_8652(right, class_2246.field_10124.method_9564(), 3);
		world.method_8652(centerTop.method_10074(), class_2246.field_10124.method_9564(), 3);

		class_1528 wither = class_1299.field_6119.method_5883(world);
		if (wither == null) return false;

		// The Wither faces yaw 90 for an X-axis totem and 0 for a Z-axis one.
		float yaw = axis == class_2350.class_2351.field_11048 ? 90.0F : 0.0F;
		// Spawn slightly below the top-center block.
		class_243 spawnPos = new class_243(
				centerTop.method_10263() + 0.5,
				centerTop.method_10264() - 0.55,
				centerTop.method_10260() + 0.5
		);
		// For example, centerTop (10, 64, -5) gives a spawn point of (10.5, 63.45, -4.5), centred
		// on the column just below the top of the base block.
		wither.method_5808(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, yaw, 0.0F);
		wither.method_6875(220);
		world.method_8649(wither);
		// World event 1023: Wither spawn sound
		world.method_20290(1023, centerTop, 0);
		return true;
	}

	/**
	 * Holds the matched top-center position and the axis its arms run along.
	 */
	private record Match(class_2338 centerTop, class_2350.class_2351 axis) {}

	/**
	 * Same scan as findMatch, but it checks for vanilla skulls through matchesAtVanilla.
	 */
	private static Match findVanillaMatch(class_3218 world, class_2338 around, class_2248 base) {
		for (int dx = -2; dx <= 2; dx++) {
			for (int dy = -3; dy <= 1; dy++) {
				for (int dz = -2; dz <= 2; dz++) {
					// dy runs from -3 to 1, so the placed block can be a skull, an arm or the
					// pillar; a skull placed at (0, 70, 0) on the center finds c = (0, 69, 0) at
					// dy = -1.
					class_2338 c = around.method_10069(dx, dy, dz);
					Match m = matchesAtVanilla(world, c, base, class_2350.class_2351.field_11048);
					if (m != null) return m;
					m = matchesAtVanilla(world, c, base, class_2350.class_2351.field_11051);
					if (m != null) return m;
				}
			}
		}
		return null;
	}

	private static Match findMatch(class_3218 world, class_2338 around, class_2248 base) {
		// Search nearby positions for a valid Wither pattern
		for (int dx = -2; dx <= 2; dx++) {
			for (int dy = -3; dy <= 1; dy++) {
				for (int dz = -2; dz <= 2; dz++) {
					class_2338 c = around.method_10069(dx, dy, dz);
					Match m = matchesAt(world, c, base, class_2350.class_2351.field_11048); // X-axis
					if (m != null) return m;
					m = matchesAt(world, c, base, class_2350.class_2351.field_11051); // Z-axis
					if (m != null) return m;
				}
			}
		}
		return null;
	}

	/**
	 * Checks the four base blocks first, then the three skulls, and returns null at the first
	 * mismatch.
	 */
	private static Match matchesAt(class_3218 world, class_2338 c, class_2248 base, class_2350.class_2351 axis) {
		// c is treated as a potential top-center of the Wither
		class_2338 left = c.method_10093(axis == class_2350.class_2351.field_11048 ? class_2350.field_11039 : class_2350.field_11043);
		class_2338 right = c.method_10093(axis == class_2350.class_2351.field_11048 ? class_2350.field_11034 : class_2350.field_11035);

		// Bases: left, center, right must be the given base, plus block under center.
		if (!isBase(world.method_8320(left), base)) return null;
		if (!isBase(world.method_8320(c), base)) return null;
		if (!isBase(world.method_8320(right), base)) return null;
		if (!isBase(world.method_8320(c.method_10074()), base)) return null;

		// Skulls above bases must be Wither skulls
		if (!isWitherSkull(world.method_8320(left.method_10084()))) return null;
		if (!isWitherSkull(world.method_8320(c.method_10084()))) return null;
		if (!isWitherSkull(world.method_8320(right.method_10084()))) return null;

		return new Match(c.method_10062(), axis);
	}

	/**
	 * Identical to matchesAt except that the skulls must be vanilla wither skulls.
	 */
	private static Match matchesAtVanilla(class_3218 world, class_2338 c, class_2248 base, class_2350.class_2351 axis) {
		class_2338 left = c.method_10093(axis == class_2350.class_2351.field_11048 ? class_2350.field_11039 : class_2350.field_11043);
		class_2338 right = c.method_10093(axis == class_2350.class_2351.field_11048 ? class_2350.field_11034 : class_2350.field_11035);

		if (!isBase(world.method_8320(left), base)) return null;
		if (!isBase(world.method_8320(c), base)) return null;
		if (!isBase(world.method_8320(right), base)) return null;
		if (!isBase(world.method_8320(c.method_10074()), base)) return null;

		if (!isVanillaWitherSkull(world.method_8320(left.method_10084()))) return null;
		if (!isVanillaWitherSkull(world.method_8320(c.method_10084()))) return null;
		if (!isVanillaWitherSkull(world.method_8320(right.method_10084()))) return null;

		return new Match(c.method_10062(), axis);
	}
}
