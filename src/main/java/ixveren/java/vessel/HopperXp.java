package ixveren.java.vessel;

import ixveren.java.mixin.ExperienceOrbAccessor;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Experience handling for hoppers filtered for experience: swallows XP orbs
 * above the hopper and, while powered, passes stored XP down into another XP
 * hopper, into a {@link VesselOfDragonBlockEntity}, or out as a loose orb.
 */
public final class HopperXp {

	/** Base delay between eject attempts. */
	public static final int XP_DELAY_BETWEEN_DROPS = 10;

	/** Maximum XP a hopper can hold. */
	public static final int XP_INVENTORY_SPACE = 100;

	/** XP moved per eject. */
	public static final int XP_EJECT_UNIT_SIZE = 20;

	private HopperXp() {
	}

	/**
	 * Per-tick entry point. Does nothing unless the hopper's filter is the
	 * experience filter item; then swallows nearby XP orbs and, if powered,
	 * ejects accumulated XP downward.
	 */
	public static void tick(final class_1937 level, final class_2338 pos, final Holder hopper) {
		// Reference comparison: only a filter of exactly this item makes the hopper handle XP.
		if (hopper.btwo$filterItem() != class_1802.field_8067) return; // only experience-type hoppers
		swallowOrbs(level, pos, hopper);
		if (hopper.btwo$isPowered()) {
			attemptToEject(level, pos, hopper);
		}
	}

	/** Swallow XP-orb entities in the block above the hopper, up to {@code XP_INVENTORY_SPACE - xpCount}. */
	private static void swallowOrbs(final class_1937 level, final class_2338 pos, final Holder hopper) {
		if (hopper.btwo$xpCount() >= XP_INVENTORY_SPACE) return;

		// The box spans only y+1.0 to y+1.05, a thin layer at the bottom of the block above, so
		// only orbs resting on the hopper's top are taken.
		class_238 collectArea = new class_238(
				pos.method_10263(), pos.method_10264() + 1.0, pos.method_10260(),
				pos.method_10263() + 1.0, pos.method_10264() + 1.05, pos.method_10260() + 1.0
		);
		List<class_1303> orbs = level.method_8390(
				class_1303.class, collectArea, class_1297::method_5805
		);
		for (class_1303 orb : orbs) {
			// Recomputed on every pass because each absorbed orb raises the count.
			int spaceLeft = XP_INVENTORY_SPACE - hopper.btwo$xpCount();
			if (spaceLeft <= 0) break;

			ExperienceOrbAccessor orbAcc = (ExperienceOrbAccessor) orb;
			int value = orbAcc.btwo$value();
			// Treats a count of zero or less as one orb.
			int count = Math.max(1, orbAcc.btwo$count());
			// how many whole orb-values we can fit, capped by how stacked the orb is
			int absorbCount = Math.min(count, spaceLeft / Math.max(1, value));
			if (absorbCount >= count) {
				hopper.btwo$setXpCount(hopper.btwo$xpCount() + value * count);
				orb.method_31472();
			} else if (absorbCount > 0) {
				hopper.btwo$setXpCount(hopper.btwo$xpCount() + value * absorbCount);
				orbAcc.btwo$setCount(count - absorbCount);
			} else {
				// not even one whole orb fits -> split (mutate value in place), fill to cap
				orbAcc.btwo$setValue(value - spaceLeft);
				hopper.btwo$setXpCount(XP_INVENTORY_SPACE);
			}
			// One pickup sound per orb touched, including partial takes.
			level.method_8396(null, pos, class_3417.field_14627,
					class_3419.field_15245, 0.1F,
					0.5F * ((level.field_9229.method_43057() - level.field_9229.method_43057()) * 0.7F + 1.8F));
		}
	}

	/**
	 * Attempt to eject one XP unit down into whatever's below: another XP
	 * hopper, an unpowered vessel-of-dragon, or open space (drops an XP orb).
	 *
	 * <p>The delay is reset to a fresh 10-12 ticks unless the hopper is waiting
	 * on its cooldown, in which case it counts down by one.
	 */
	private static void attemptToEject(final class_1937 level, final class_2338 pos, final Holder hopper) {
		boolean resetDelay = true;
		// Below one full unit nothing moves, and the delay is re-armed every tick.
		if (hopper.btwo$xpCount() >= XP_EJECT_UNIT_SIZE) {
			class_2338 below = pos.method_10074();
			class_2680 belowState = level.method_8320(below);
			boolean dropOrb = false;

			// Air is tested before block entities. The final branch only covers replaceable or
			// non-solid blocks, so any other block below stops ejection.
			if (belowState.method_26215()) {
				dropOrb = true;
			} else if (level.method_8321(below) instanceof Holder belowHopper) {
				// XP -> XP transfer
				resetDelay = ejectInto(level, pos, hopper, XP_INVENTORY_SPACE - belowHopper.btwo$xpCount(), belowHopper, null);
			} else if (level.method_8321(below) instanceof VesselOfDragonBlockEntity vessel) {
				// This reads the vessel's stored powered flag, the same flag that makes
				// addRegularExperience return 0.
				if (vessel.isPowered()) {
					// a powered vessel pours on its own — don't feed it XP
					resetDelay = true;
				} else {
					resetDelay = ejectInto(level, pos, hopper, VesselOfDragonBlockEntity.MAX_CONTAINED_EXPERIENCE - vessel.getTotalExperience(), null, vessel);
				}
			} else if (belowState.method_45474() || !belowState.method_51367()) {
				// open space -> drop a loose XP orb
				dropOrb = true;
			}

			if (dropOrb) {
				// An orb is dropped only once the countdown reaches 0. Until then the delay counts
				// down instead of being reset.
				if (hopper.btwo$xpDelay() <= 0) {
					ejectOrb(level, pos);
					// The spawned orb is always worth XP_EJECT_UNIT_SIZE, so exactly that much is
					// removed.
					hopper.btwo$setXpCount(hopper.btwo$xpCount() - XP_EJECT_UNIT_SIZE);
				} else {
					resetDelay = false;
				}
			}
		}

		if (resetDelay) {
			hopper.btwo$setXpDelay(XP_DELAY_BETWEEN_DROPS + level.field_9229.method_43048(3));
		} else {
			// Reached only while the delay is above 0, so this class never drives it below 0.
			hopper.btwo$setXpDelay(hopper.btwo$xpDelay() - 1);
		}
	}

	/**
	 * Moves up to one unit into the target hopper or vessel. Returns true if
	 * the target is full (nothing to do) or a transfer was made; false while
	 * this hopper is still on its cooldown.
	 */
	private static boolean ejectInto(final class_1937 level, final class_2338 pos, final Holder hopper,
									final int space, final Holder targetHopper,
									final VesselOfDragonBlockEntity targetVessel) {
		if (space <= 0) return true; // target is full, nothing to do
		if (hopper.btwo$xpDelay() > 0) return false; // still on per-unit cooldown
		// The unit is clipped to the target's room. Example: a hopper below holding 90 receives
		// 10.
		int unit = Math.min(XP_EJECT_UNIT_SIZE, space);
		int actual;
		if (targetHopper != null) {
			targetHopper.btwo$setXpCount(targetHopper.btwo$xpCount() + unit);
			actual = unit;
		} else {
			// The vessel may accept less than offered, and only the accepted amount leaves this
			// hopper.
			actual = targetVessel.addRegularExperience(unit);
		}
		// The result cannot go negative: the caller required at least 20 and actual is at most 20.
		hopper.btwo$setXpCount(hopper.btwo$xpCount() - actual);
		level.method_8396(null, pos, class_3417.field_14627,
				class_3419.field_15245, 0.1F, 0.6F);
		return true;
	}

	private static void ejectOrb(final class_1937 level, final class_2338 pos) {
		// Centred within 0.45 to 0.55 and placed 0.2 below this block, inside the air block under
		// it.
		double x = pos.method_10263() + 0.45 + level.field_9229.method_43058() * 0.1;
		double y = pos.method_10264() - 0.2;
		double z = pos.method_10260() + 0.45 + level.field_9229.method_43058() * 0.1;
		class_1303 orb = new class_1303(level, x, y, z, XP_EJECT_UNIT_SIZE);
		// Zero velocity, so the orb drops straight down.
		orb.method_18800(0.0, 0.0, 0.0);
		level.method_8649(orb);
		level.method_8396(null, pos, class_3417.field_15197, class_3419.field_15245, 0.2F,
				0.8F);
	}

	/**
	 * XP state of a hopper that this helper needs, implemented on the hopper
	 * block entity by a mixin.
	 */
	public interface Holder {
		/**
		 * Kept within 0 to XP_INVENTORY_SPACE by every write in this class.
		 */
		int btwo$xpCount();

		void btwo$setXpCount(int value);

		int btwo$xpDelay();

		void btwo$setXpDelay(int value);

		boolean btwo$isPowered();

		class_1792 btwo$filterItem();
	}
}
