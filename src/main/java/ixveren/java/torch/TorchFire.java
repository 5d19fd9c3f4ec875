/*
 * Lets torches set fire to the block directly above them, using burn and ignite odds read from the
 * fire block through FireBlockOddsInvoker. crudeTick passes a 1% gate on each call before trying
 * with a bound of 100, while netherTorchRandomTick tries on every call with the tighter bound of
 * 25. Both go through spreadTo, which either burns up a flammable block or lights fire in an open
 * spot beside flammable blocks, and gives up when the fire gamerule is off, the position is not
 * loaded, or rain falls nearby.
 */
package ixveren.java.torch;

import ixveren.java.mixin.FireBlockOddsInvoker;

import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2358;
import net.minecraft.class_2530;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_4770;
import net.minecraft.class_5819;
import net.minecraft.class_6908;

public final class TorchFire {
	private TorchFire() {
	}

	public static final float CRUDE_CHANCE_PER_TICK = 0.01F;

	/**
	 * Bounds for the final roll in spreadTo: a smaller bound makes lighting more likely for the
	 * same chance.
	 */
	public static final int CRUDE_TOP_BOUND = 100;
	public static final int NETHER_TORCH_TOP_BOUND = 25;

	public static void crudeTick(class_3218 level, class_2338 pos, class_5819 random) {
		if (random.method_43057() <= CRUDE_CHANCE_PER_TICK) {
			spreadTo(level, pos.method_10084(), random, CRUDE_TOP_BOUND);
		}
	}

	public static void netherTorchRandomTick(class_3218 level, class_2338 pos, class_5819 random) {
		spreadTo(level, pos.method_10084(), random, NETHER_TORCH_TOP_BOUND);
	}

	public static boolean isNetherTorch(class_2680 state) {
		return state.method_27852(class_2246.field_10336) || state.method_27852(class_2246.field_10099);
	}

	static void spreadTo(class_3218 level, class_2338 pos, class_5819 random, int spreadTopBound) {
		if (!level.method_8450().method_8355(class_1928.field_19387) || !level.method_8477(pos)) {
			return;
		}

		FireBlockOddsInvoker fire = (FireBlockOddsInvoker) class_2246.field_10036;
		class_2680 state = level.method_8320(pos);
		// A humid biome (by tag) lowers the burn roll's bound from 250 to 200 and halves the
		// ignite chance.
		boolean humid = level.method_23753(pos).method_40220(class_6908.field_41752);

		int burnOdds = fire.btwo$burnOdds(state);
		// The block itself burns when a roll below 250 (or 200) lands under its burn odds: odds of
		// 60 outside a humid biome give 60/250 = 24%.
		if (burnOdds > 0 && random.method_43048(humid ? 200 : 250) < burnOdds) {
			burnUp(level, pos, state);
			return;
		}

		// Fire can only be placed into air or a replaceable block that holds no fluid and is not
		// already fire.
		if (!canFireReplace(state)) {
			return;
		}

		int maxIgniteOdds = 0;
		// The strongest ignite odds among all six neighbours decide the chance; with no flammable
		// neighbour nothing lights.
		for (class_2350 dir : class_2350.values()) {
			maxIgniteOdds = Math.max(maxIgniteOdds, fire.btwo$igniteOdds(level.method_8320(pos.method_10093(dir))));
		}
		if (maxIgniteOdds <= 0) {
			return;
		}

		// For neighbour odds of 5 this gives 66/30 = 2, or 1 in a humid biome.
		int chance = (maxIgniteOdds + 61) / 30;
		if (humid) {
			chance /= 2;
		}

		// Lights only when the roll is at most chance, so chance 2 succeeds on 3 of 100 values for
		// crude torches and 3 of 25 for nether torches.
		if (chance <= 0 || random.method_43048(spreadTopBound) > chance || rainNear(level, pos)) {
			return;
		}

		class_2680 fireState = class_4770.method_24416(level, pos);
		if (fireState.method_28498(class_2358.field_11092)) {
			// Age becomes 0 for rolls 0–3 and 1 for roll 4, so new fire nearly always starts at
			// age 0.
			fireState = fireState.method_11657(class_2358.field_11092, random.method_43048(5) / 4);
		}
		if (fireState.method_26184(level, pos)) {
			level.method_8652(pos, fireState, 3);
		}
	}

	/**
	 * Blocks of type class_2530 are handed to its static method and then removed instead of being
	 * turned into fire.
	 */
	private static void burnUp(class_3218 level, class_2338 pos, class_2680 state) {
		if (state.method_26204() instanceof class_2530) {
			class_2530.method_10738(level, pos);
			level.method_8650(pos, false);
		} else {
			level.method_8652(pos, class_4770.method_24416(level, pos), 3);
		}
	}

	private static boolean canFireReplace(class_2680 state) {
		return state.method_26215()
				|| (state.method_45474() && state.method_26227().method_15769()
					&& !state.method_27852(class_2246.field_10036));
	}

	/**
	 * Checks only while the level is raining, looking at the position and its four horizontal
	 * neighbours.
	 */
	private static boolean rainNear(class_3218 level, class_2338 pos) {
		if (!level.method_8419()) {
			return false;
		}
		if (level.method_8520(pos)) {
			return true;
		}
		for (class_2350 dir : class_2350.class_2353.field_11062) {
			if (level.method_8520(pos.method_10093(dir))) {
				return true;
			}
		}
		return false;
	}
}
