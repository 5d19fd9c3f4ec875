/*
 * Runs once per server level at the end of each level tick. Every SCAN_TICKS ticks it looks
 * through all entities for dropped hemp and takes up a loom under or at each one: it adds the
 * packed position to the level's set and places a weaving block entity if none is there. Every
 * tick it then calls work on each remembered position. work advances the block entity only when an
 * axle powers the loom and hemp lies on top, and it uses one hemp for each finished fabric.
 * Positions that are no longer a loom, or that lost their block entity, leave the set.
 */
package ixveren.java.loom;

import ixveren.java.BetterThanWolvesTilling;

import com.bwt.blocks.axles.AxleBlock;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

/**
 * The mechanical loom: a vanilla loom turned by an axle weaves hemp dropped on top of it into
 * fabric, one piece every {@link LoomMachineBlockEntity#WEAVE_TICKS} ticks, pushed out of its
 * front. The vanilla loom holds no block entity, so the weaving state of each loom is a
 * {@link LoomMachineBlockEntity} added to the level at the loom's position when hemp first lies
 * on it; the positions at work are kept here per level and dropped when they are no longer a loom
 * (the level then drops the block entity).
 */
public final class LoomMachine {
	public static final class_2960 HEMP = class_2960.method_60655("bwt", "hemp");
	public static final class_2960 FABRIC = class_2960.method_60655("bwt", "fabric");
	/**
	 * Given no namespace, unlike HEMP and FABRIC.
	 */
	private static final class_2960 LOOM = class_2960.method_60656("loom");

	/** Ticks between looks for hemp lying on looms. */
	private static final int SCAN_TICKS = 20;

	/**
	 * Assigned in register; the LoomMachineBlockEntity constructor reads it, so no weaving state
	 * can be built before register runs.
	 */
	public static class_2591<LoomMachineBlockEntity> BLOCK_ENTITY;

	/** The looms at work, per level, by packed position. */
	private static final Map<class_3218, Set<Long>> LOOMS = new WeakHashMap<>();

	private LoomMachine() {
	}

	public static void register() {
		// The loom block is looked up when register runs, so game blocks must already be
		// registered by then; the block entity type is bound to that one block.
		class_2248 loom = class_7923.field_41175.method_10223(LOOM);
		BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, BetterThanWolvesTilling.id("loom"),
				class_2591.class_2592.method_20528(LoomMachineBlockEntity::new, loom).method_11034(null));
		// All loom work is driven from this per-level end-of-tick callback; nothing else in this
		// file advances a loom.
		ServerTickEvents.END_WORLD_TICK.register(LoomMachine::tick);
		BetterThanWolvesTilling.LOGGER.info("[{}] Mechanical loom registered - an axle-turned loom weaves {} into {} every {} ticks.",
				BetterThanWolvesTilling.MOD_ID, HEMP, FABRIC, LoomMachineBlockEntity.WEAVE_TICKS);
	}

	/** The weaving state of the loom at {@code pos}, or null when it is not at work. */
	public static LoomMachineBlockEntity at(class_3218 level, class_2338 pos) {
		// Returns null both when the position has no block entity and when it holds one of another
		// type.
		return level.method_8321(pos) instanceof LoomMachineBlockEntity loom ? loom : null;
	}

	public static void tick(class_3218 level) {
		// The level is a weak key, so a set is created on a level's first tick and released once
		// nothing else refers to that level.
		Set<Long> looms = LOOMS.computeIfAbsent(level, l -> new HashSet<>());
		// Uses the level's tick time modulo SCAN_TICKS; for example, with 20, times 0, 20 and 40
		// scan and 41 does not.
		if (level.method_8510() % SCAN_TICKS == 0) {
			for (class_1297 entity : level.method_27909()) {
				if (entity instanceof class_1542 item && is(item.method_6983(), HEMP)) {
					// Tries both the block under the item and the item's own block, so hemp counts
					// whether its position falls in the block above the loom or in the loom
					// itself.
					takeUp(level, item.method_24515().method_10074(), looms);
					takeUp(level, item.method_24515(), looms);
				}
			}
		}
		// work both advances each loom and says whether to keep it, so this one pass does the tick
		// and the cleanup; a loom broken since the last tick drops out here.
		looms.removeIf(pos -> !work(level, class_2338.method_10092(pos)));
	}

	/** Takes up the loom at {@code pos}, putting a weaving state in the level where it has none. */
	private static void takeUp(class_3218 level, class_2338 pos, Set<Long> looms) {
		// Short-circuit order matters: add returns false for a position already tracked, so each
		// loom is taken up once, and a block entity is created only where none exists, so one that
		// already holds progress is kept.
		if (isLoom(level.method_8320(pos)) && looms.add(pos.method_10063()) && at(level, pos) == null) {
			// The block entity gets its own copy of the position and the block state read just
			// now.
			level.method_8438(new LoomMachineBlockEntity(pos.method_10062(), level.method_8320(pos)));
		}
	}

	/** One tick of one loom; returns false when the loom is gone and should be forgotten. */
	private static boolean work(class_3218 level, class_2338 pos) {
		class_2680 state = level.method_8320(pos);
		LoomMachineBlockEntity loom = at(level, pos);
		// Either condition drops the position: the block is no longer a loom, or the loom has lost
		// its block entity.
		if (!isLoom(state) || loom == null) {
			return false;
		}
		// An unpowered loom stays tracked, and its counter stays where it stopped.
		if (!isPowered(level, pos)) {
			return true;
		}
		// Searches only the block above the loom, stretched by 0.25 both up and down, and skips
		// item entities that are dead or hold something other than hemp.
		List<class_1542> hemp = level.method_8390(class_1542.class, new class_238(pos.method_10084()).method_1009(0.0, 0.25, 0.0),
				item -> item.method_5805() && is(item.method_6983(), HEMP));
		// With no hemp the counter does not advance, so weaving pauses rather than starting over.
		if (hemp.isEmpty()) {
			return true;
		}
		// The counter advances once per tick while the loom is powered and has hemp. With
		// WEAVE_TICKS at 200, the 200th such tick returns true, takes one item from the first hemp
		// stack found, and spawns one fabric.
		if (loom.advance()) {
			hemp.get(0).method_6983().method_7934(1);
			class_1792 fabric = class_7923.field_41178.method_10223(FABRIC);
			// Takes the facing property from the block state when it has one, otherwise a fixed
			// fallback direction, and treats the result as the front.
			class_2350 front = state.method_28498(class_2741.field_12481) ? state.method_11654(class_2741.field_12481) : class_2350.field_11043;
			class_2338 out = pos.method_10093(front);
			// The fabric appears centred in the block in front of the loom, a quarter block above
			// that block's floor.
			class_1542 drop = new class_1542(level, out.method_10263() + 0.5, out.method_10264() + 0.25, out.method_10260() + 0.5,
					new class_1799(fabric));
			// Gives it a speed of 0.1 along the front direction's horizontal offsets, with no
			// vertical speed, so it drifts away from the loom.
			drop.method_18800(front.method_10148() * 0.1, 0.0, front.method_10165() * 0.1);
			level.method_8649(drop);
		}
		return true;
	}

	/** True when a turning axle on any side points into the loom. */
	public static boolean isPowered(class_3218 level, class_2338 pos) {
		// Checks all six neighbours. An axle counts only when its power value is above 0 and its
		// axis equals the axis of the side it sits on, so an axle lying alongside the loom does
		// not power it.
		for (class_2350 side : class_2350.values()) {
			class_2680 neighbour = level.method_8320(pos.method_10093(side));
			if (neighbour.method_26204() instanceof AxleBlock && neighbour.method_28498(AxleBlock.MECH_POWER)
					&& neighbour.method_11654(AxleBlock.MECH_POWER) > 0
					&& neighbour.method_11654(AxleBlock.field_11459) == side.method_10166()) {
				return true;
			}
		}
		return false;
	}

	private static boolean isLoom(class_2680 state) {
		// Compared by registry id, so any state of the loom block matches.
		return LOOM.equals(class_7923.field_41175.method_10221(state.method_26204()));
	}

	private static boolean is(class_1799 stack, class_2960 id) {
		// An empty stack never matches, whatever item it reports.
		return !stack.method_7960() && id.equals(class_7923.field_41178.method_10221(stack.method_7909()));
	}
}
