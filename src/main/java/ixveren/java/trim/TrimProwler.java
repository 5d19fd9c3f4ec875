/*
 * Halves how visible a sneaking player in a full WILD trim set is to a class_1569 looker, unless
 * the player attacked within the last 100 ticks.
 */
package ixveren.java.trim;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;

public final class TrimProwler {
	private TrimProwler() {
	}

	public static final double VISIBILITY = 0.5;
	public static final int AFTER_ATTACK_TICKS = 100;

	/**
	 * The tick gap must be strictly over AFTER_ATTACK_TICKS; in every other case the visibility is
	 * returned unchanged.
	 */
	public static double scale(class_1309 self, class_1297 looker, double visibility) {
		if (self instanceof class_1657 player
				&& looker instanceof class_1569
				&& player.method_18276()
				&& ArmourTrims.fullSet(player, ArmourTrims.WILD)
				&& player.field_6012 - player.method_6083() > AFTER_ATTACK_TICKS) {
			return visibility * VISIBILITY;
		}
		return visibility;
	}
}
