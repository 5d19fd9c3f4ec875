/*
 * growthMultiplier is a pure query that measures every player in the level against the centre of
 * the crop's block. It keeps the largest wild-trim bonus among the players within RADIUS and never
 * adds bonuses together.
 */
package ixveren.java.trim;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

/**
 * Green Thumb (the wild trim): crops near a player wearing wild-trimmed armour grow faster, by
 * the trim's bonus per piece worn (0.125 each, so 1.5x for a full set). The best-dressed player
 * within {@link #RADIUS} blocks counts.
 */
public final class TrimGreenThumb {
	private TrimGreenThumb() {
	}

	/** Reach of the effect, in blocks from the crop. */
	public static final double RADIUS = 8.0;

	/** Growth multiplier for the crop at {@code pos}: 1 with no such player near. */
	public static float growthMultiplier(class_1937 level, class_2338 pos) {
		float best = 0.0f;
		double cx = pos.method_10263() + 0.5;
		double cy = pos.method_10264() + 0.5;
		double cz = pos.method_10260() + 0.5;
		for (class_1657 player : level.method_18456()) {
			// Squared distances are compared, so the limit is 64, and a player exactly 8 blocks
			// away still counts.
			if (player.method_5649(cx, cy, cz) > RADIUS * RADIUS) {
				continue;
			}
			best = Math.max(best, ArmourTrims.bonus(player, ArmourTrims.WILD));
		}
		// Two pieces give 0.25 and so a multiplier of 1.25; with no player near, best stays 0 and
		// the result is 1.
		return 1.0f + best;
	}
}
