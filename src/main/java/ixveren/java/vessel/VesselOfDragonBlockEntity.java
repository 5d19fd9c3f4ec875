package ixveren.java.vessel;

import com.bwt.blocks.MechPowerBlockBase;
import ixveren.java.mixin.ExperienceOrbAccessor;

import java.util.List;

import net.minecraft.class_1303;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Regular + dragon XP tracker for vessel-of-dragon. Capacity 1000 total
 * (regular + dragon combined); visual level 0-10 is derived from the total.
 *
 * <p>Stores regular and dragon XP separately — see {@link DragonOrbMarking}
 * for the entity-tagging mechanism. When pouring, the dragon pool is drained
 * before the regular one.
 */
public class VesselOfDragonBlockEntity extends class_2586 {
	/**
	 * Shared by both pools. Every absorb and add checks regular plus dragon against this.
	 */
	public static final int MAX_CONTAINED_EXPERIENCE = 1000;

	/** Visual level ceiling. */
	public static final int MAX_VISUAL_LEVEL = 10;

	/** Range of regular XP a temple vessel starts out with. */
	private static final int MIN_TEMPLE_XP = 200;
	private static final int MAX_TEMPLE_XP = 256;
	/** Size of one poured or ejected orb. */
	private static final int XP_UNIT = 20;

	/** Regular XP. */
	private int regularExperience;
	/** XP from orbs marked as dragon orbs. */
	private int dragonExperience;
	/**
	 * Derived from the total and not saved. Loading recomputes it.
	 */
	private int visualLevel;
	/** While true the vessel pours its contents out of the facing side. */
	private boolean powered;
	/**
	 * Used until a powered update supplies a facing, or when the saved tag has none.
	 */
	private class_2350 pourFacing = class_2350.field_11043;

	public VesselOfDragonBlockEntity(class_2338 pos, class_2680 state) {
		super(VesselOfDragonRegistry.VESSEL_BE, pos, state);
	}

	public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, VesselOfDragonBlockEntity be) {
		boolean mechanicallyPowered = state.method_11654(MechPowerBlockBase.MECH_POWERED);
		// An unpowered vessel only collects, and a powered one only pours.
		if (!mechanicallyPowered) {
			be.tryAbsorbNearbyOrbs(level, pos);
			return;
		}
		if (be.getTotalExperience() <= 0) {
			return;
		}
		// Checked once, before draining starts.
		if (be.isPourBlocked(level, pos)) {
			return;
		}
		// Drains everything in one tick. Each pourOnce removes at least 1 XP while the total is
		// above 0, so the loop ends. Example: 1000 XP becomes 50 orbs of 20.
		while (be.getTotalExperience() > 0) {
			be.pourOnce(level, pos);
		}
	}

	public class_2487 method_16887(class_7225.class_7874 registries) {
		return method_38244(registries);
	}

	public class_2596<class_2602> method_38235() {
		return class_2622.method_38585(this);
	}

	@Override
	protected void method_11014(final class_2487 tag, final class_7225.class_7874 registries) {
		super.method_11014(tag, registries);
		// Missing keys read as 0 or false, so a tag without them loads as an empty, unpowered
		// vessel.
		this.regularExperience = tag.method_10550("RegularXP");
		this.dragonExperience = tag.method_10550("DragonXP");
		this.powered = tag.method_10577("Powered");
		if (tag.method_10545("PourFacing")) {
			// Stored as the direction's numeric id, matching what method_11007 writes.
			this.pourFacing = class_2350.method_10143(tag.method_10550("PourFacing"));
		}
		// The level may not be set yet while loading. The pushes this triggers check it for null.
		recomputeVisualLevel();
	}

	@Override
	protected void method_11007(final class_2487 tag, final class_7225.class_7874 registries) {
		super.method_11007(tag, registries);
		tag.method_10569("RegularXP", this.regularExperience);
		tag.method_10569("DragonXP", this.dragonExperience);
		tag.method_10556("Powered", this.powered);
		tag.method_10569("PourFacing", this.pourFacing.method_10146());
	}

	public int getRegularExperience() {
		return this.regularExperience;
	}

	public int getDragonExperience() {
		return this.dragonExperience;
	}

	public int getTotalExperience() {
		return this.regularExperience + this.dragonExperience;
	}

	public int getVisualLevel() {
		return this.visualLevel;
	}

	public boolean isPowered() {
		return this.powered;
	}

	public class_2350 getPourFacing() {
		return this.pourFacing;
	}

	/** Maps the fill fraction onto the 0-10 visual scale; any non-empty vessel shows at least 1. */
	private void recomputeVisualLevel() {
		int total = getTotalExperience();
		// Example: 250 XP gives 2.5, truncated to 2. 1 XP gives 0, which is raised to 1. 1000 XP
		// gives 10.
		int newVisualLevel = (int) (MAX_VISUAL_LEVEL * (total / (float) MAX_CONTAINED_EXPERIENCE));
		if (total > 0 && newVisualLevel == 0) newVisualLevel = 1;
		if (newVisualLevel != this.visualLevel) {
			this.visualLevel = newVisualLevel;
			pushVisualLevelToBlockState();
		}
		// persist + sync EVERY write, not just on visual-level change
		syncToClients();
	}

	private void pushVisualLevelToBlockState() {
		if (this.field_11863 == null || this.field_11863.method_8608()) return; // only the server writes the block state
		class_2680 state = method_11010();
		if (!state.method_28498(VesselOfDragonBlock.XP_LEVEL)) return;
		// Keeps the value inside the property's 0 to 10 range even if the total ever exceeds
		// capacity.
		int clamped = Math.max(0, Math.min(MAX_VISUAL_LEVEL, this.visualLevel));
		if (state.method_11654(VesselOfDragonBlock.XP_LEVEL) != clamped) {
			// Flag 2 sends the change to clients without a neighbour update.
			this.field_11863.method_8652(this.field_11867, state.method_11657(VesselOfDragonBlock.XP_LEVEL, clamped), 2);
		}
	}

	/** Persist + push to clients — called from {@link #recomputeVisualLevel}
	 * and whenever {@link #powered}/{@link #pourFacing} change. */
	private void syncToClients() {
		method_5431();
		if (this.field_11863 != null && !this.field_11863.method_8608()) {
			// Passing the same state as old and new forces a block update so clients re-read this
			// entity's data.
			this.field_11863.method_8413(this.field_11867, method_11010(), method_11010(), 2);
		}
	}

	/** Forces a re-sync whenever {@code powered} flips OR (while powered)
	 * the facing direction changes. */
	public void setPoweredState(boolean powered, @Nullable class_2350 pourFacing) {
		// A null facing, or any facing while unpowered, leaves the stored facing unchanged.
		boolean dirty = this.powered != powered || (powered && pourFacing != null && this.pourFacing != pourFacing);
		this.powered = powered;
		if (powered && pourFacing != null) {
			this.pourFacing = pourFacing;
		}
		if (dirty) {
			syncToClients();
		}
	}

	/** One-time initial grant for temple vessels — REPLACES the regular pool
	 * rather than adding to it. */
	public void initTempleExperience(class_5819 random) {
		// The bound is exclusive, so the grant is 200 to 255. Dragon XP is left as it is.
		this.regularExperience = MIN_TEMPLE_XP + random.method_43048(MAX_TEMPLE_XP - MIN_TEMPLE_XP);
		recomputeVisualLevel();
	}

	/** Try to absorb one XP orb whole into the matching pool. Returns false
	 * (and leaves the orb untouched) if the orb's full value wouldn't fit in
	 * the remaining capacity — no partial absorb ever happens here. */
	public boolean tryAbsorb(class_1303 orb, boolean isDragon) {
		int remaining = MAX_CONTAINED_EXPERIENCE - getTotalExperience();
		// A merged orb stands for count orbs of its value; they are taken all together or not at all.
		int value = orb.method_5919() * ((ExperienceOrbAccessor) orb).btwo$count();
		// Checked before the orb is consumed, so a refused orb is left intact.
		if (remaining <= 0 || value > remaining) return false;
		orb.method_31472();
		if (isDragon) this.dragonExperience += value;
		else this.regularExperience += value;
		recomputeVisualLevel();
		return true;
	}

	/** Adds regular experience from an external source (e.g. an XP hopper
	 * above the vessel) and returns the actual amount accepted (0 if powered
	 * or already full). */
	public int addRegularExperience(int amount) {
		// Refuses input while pouring, and the hopper also checks this before feeding.
		if (this.powered) return 0;
		int remaining = MAX_CONTAINED_EXPERIENCE - getTotalExperience();
		if (remaining <= 0 || amount <= 0) return 0;
		int actual = Math.min(amount, remaining);
		this.regularExperience += actual;
		recomputeVisualLevel();
		return actual;
	}

	/** Comparator output: 0 when empty, otherwise 1-15 by fill fraction. */
	public int getComparatorSignal() {
		int total = getTotalExperience();
		if (total <= 0) return 0;
		float fraction = total / (float) MAX_CONTAINED_EXPERIENCE;
		// Example: 1 XP gives 1, 500 gives 8, 999 gives 14, and 1000 gives 15. The min caps totals
		// above capacity.
		return Math.min(15, (int) Math.floor(fraction * 14.0F) + 1);
	}

	/** Block-relative collection box above the vessel. */
	private static final class_238 COLLECTION_BOX_OFFSET = new class_238(0.0, 0.85, 0.0, 1.0, 1.6, 1.0);

	/** Absorbs nearby XP orbs up to the total-capacity cap. Orbs larger than
	 * the remaining space are left alone rather than split (see tryAbsorb). */
	private void tryAbsorbNearbyOrbs(class_1937 level, class_2338 pos) {
		if (level.method_8608() || getTotalExperience() >= MAX_CONTAINED_EXPERIENCE) return;

		class_238 collectArea = COLLECTION_BOX_OFFSET.method_996(pos);
		List<class_1303> orbs = level.method_8390(
				class_1303.class, collectArea, candidate -> !candidate.method_31481()
		);
		if (orbs.isEmpty()) return;

		boolean absorbedAny = false;
		// Every orb is tried, so one that is too large does not stop smaller ones after it.
		for (class_1303 orb : orbs) {
			boolean isDragon = DragonOrbMarking.isDragonOrb(orb);
			if (tryAbsorb(orb, isDragon)) {
				absorbedAny = true;
			}
		}
		if (absorbedAny) {
			level.method_8396(null, pos, class_3417.field_15197, class_3419.field_15245, 0.4F, 1.0F);
		}
	}

	/** True if the block on the pour side is neither air nor replaceable. */
	private boolean isPourBlocked(class_1937 level, class_2338 pos) {
		class_2338 target = pos.method_10093(this.pourFacing);
		class_2680 targetState = level.method_8320(target);
		// Replaceable blocks count as open, like air.
		return !targetState.method_26215() && !targetState.method_45474();
	}

	/** Spills one unit, taking from the dragon pool first. */
	private void pourOnce(class_1937 level, class_2338 pos) {
		boolean spillDragon = this.dragonExperience > 0;
		int amount;
		if (spillDragon) {
			amount = Math.min(XP_UNIT, this.dragonExperience);
			this.dragonExperience -= amount;
		} else {
			// Guards the case where both pools are empty.
			if (this.regularExperience <= 0) return;
			amount = Math.min(XP_UNIT, this.regularExperience);
			this.regularExperience -= amount;
		}
		spillOrb(level, pos, amount, spillDragon, this.pourFacing);
		recomputeVisualLevel();
	}

	private void spillOrb(class_1937 level, class_2338 pos, int amount, boolean isDragon, class_2350 facing) {
		class_243 dir = class_243.method_24954(facing.method_10163());
		double x = pos.method_10263() + 0.5 + dir.field_1352 * 0.5;
		double y = pos.method_10264() + 0.25 + dir.field_1351 * 0.5;
		// Only z gets a random offset, whatever the facing.
		double z = pos.method_10260() + 0.5 + dir.field_1350 * 0.5 + level.method_8409().method_43057() * 0.3;
		class_1303 orb = new class_1303(level, x, y, z, amount);
		// Pushed outward at 0.1 along the pour direction.
		orb.method_18799(dir.method_1021(0.1));
		level.method_8649(orb);
		if (isDragon) {
			DragonOrbMarking.markAsDragonOrb(orb);
		}
	}

	/** Drops the whole content as orbs when the vessel is broken. */
	public void ejectAllOnBreak(class_1937 level, class_2338 pos) {
		class_5819 random = level.method_8409();
		// Regular XP is dropped first here, unlike pouring, and both pools end at 0.
		while (this.regularExperience > 0) {
			int amount = Math.min(XP_UNIT, this.regularExperience);
			this.regularExperience -= amount;
			ejectOnBreak(level, pos, random, amount, false);
		}
		while (this.dragonExperience > 0) {
			int amount = Math.min(XP_UNIT, this.dragonExperience);
			this.dragonExperience -= amount;
			ejectOnBreak(level, pos, random, amount, true);
		}
	}

	private void ejectOnBreak(class_1937 level, class_2338 pos, class_5819 random, int amount, boolean isDragon) {
		// Spread within 0.15 to 0.85 of the block on each axis.
		double x = pos.method_10263() + random.method_43058() * 0.7 + 0.15;
		double y = pos.method_10264() + random.method_43058() * 0.7 + 0.15;
		double z = pos.method_10260() + random.method_43058() * 0.7 + 0.15;
		class_1303 orb = new class_1303(level, x, y, z, amount);
		// Small random spread plus a 0.2 upward push.
		orb.method_18800(random.method_43059() * 0.05, random.method_43059() * 0.05 + 0.2, random.method_43059() * 0.05);
		level.method_8649(orb);
		if (isDragon) {
			DragonOrbMarking.markAsDragonOrb(orb);
		}
	}
}
