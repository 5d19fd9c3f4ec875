package ixveren.java.armor;

import ixveren.java.coating.MembraneCoating;
import ixveren.java.trim.ArmourTrims;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Armour stats per item id: armour points, weight and durability.
 *
 * Stats are given in plates; each plate is {@link #POINTS_PER_PLATE} armour points.
 *   points × {@link #REDUCTION_PER_POINT} = damage reduction, up to {@link #MAX_ARMOUR_POINTS} points.
 *   weight: summed over the worn pieces and turned into a hunger multiplier
 *           ({@link #WEIGHT_FOR_DOUBLE_HUNGER} weight doubles it).
 */
public final class BtwArmor {
	private BtwArmor() {}

	/**
	 * Per-piece stats. {@code armourPoints} is the plate count converted to points;
	 * {@code weight} is the per-piece weight contribution.
	 */
	public record Piece(class_1304 slot, int armourPoints, int weight, int durability) {}

	public static final int POINTS_PER_PLATE = 2;
	public static final int MAX_ARMOUR_POINTS = 20;
	public static final float REDUCTION_PER_POINT = 0.04f;
	public static final float WEIGHT_FOR_DOUBLE_HUNGER = 44f;
	public static final int SINK_WEIGHT = 10;

	private static final Map<class_2960, Piece> PIECES = new HashMap<>();

	/**
	 * Rounds plates to whole points, so a half plate is 1 point: 0.5 → 1, 1.5 → 3, 2.5 → 5. A
	 * later put for the same id replaces the earlier entry.
	 */
	private static void put(String ns, String path, class_1304 slot, double plates, int weight, int durability) {
		PIECES.put(class_2960.method_60655(ns, path),
			new Piece(slot, (int) Math.round(plates * POINTS_PER_PLATE), weight, durability));
	}
	/**
	 * Registers {@code helmet/chestplate/leggings/boots} from {@code paths} with the given plates and
	 * weights, using the four slots in that order.
	 */
	private static void set(String ns, String[] paths, double[] plates, int[] weights, int durability) {
		// All arrays must have the same length and at most four entries, or the loop throws
		// ArrayIndexOutOfBoundsException. Paths are matched to these slots by position.
		class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
		for (int i = 0; i < paths.length; i++) put(ns, paths[i], slots[i], plates[i], weights[i], durability);
	}

	static {
		set("self_sustainable", new String[]{"wool_helmet", "wool_chestplate", "wool_leggings", "wool_boots"}, new double[]{0.5, 0.5, 0.5, 0.5}, new int[]{0, 0, 0, 0}, 20);
		set("minecraft", new String[]{"leather_helmet", "leather_chestplate", "leather_leggings", "leather_boots"}, new double[]{0.5, 1.5, 1, 0.5}, new int[]{0, 0, 0, 0}, 80);
		set("btwr", new String[]{"leather_tanned_helmet", "leather_tanned_chestplate", "leather_tanned_leggings", "leather_tanned_boots"}, new double[]{0.5, 1.5, 1, 0.5}, new int[]{0, 0, 0, 0}, 160);
		set("better-than-ocelots", new String[]{"armadillo_scale_helmet", "armadillo_scale_chestplate", "armadillo_scale_leggings", "armadillo_scale_boots"}, new double[]{1, 2.5, 2, 0.5}, new int[]{0, 0, 0, 0}, 200);
		put("minecraft", "turtle_helmet", class_1304.field_6169, 1.0, 0, 200);
		put("better-than-ocelots", "turtle_shell_chestplate", class_1304.field_6174, 2.5, 0, 200);
		put("better-than-ocelots", "turtle_shell_leggings", class_1304.field_6172, 2.0, 0, 200);
		put("better-than-ocelots", "turtle_shell_boots", class_1304.field_6166, 0.5, 0, 200);
		// Zero plates gives 0 armour points, but the boots still count as a piece, with weight 0
		// and durability 80.
		put("better-than-ocelots", "fur_lined_boots", class_1304.field_6166, 0.0, 0, 80);

		// gold
		set("minecraft", new String[]{"golden_helmet", "golden_chestplate", "golden_leggings", "golden_boots"}, new double[]{1, 2.5, 1.5, 0.5}, new int[]{5, 8, 7, 4}, 112);
		// chainmail
		set("minecraft", new String[]{"chainmail_helmet", "chainmail_chestplate", "chainmail_leggings", "chainmail_boots"}, new double[]{1, 2.5, 2, 0.5}, new int[]{2, 3, 3, 2}, 200);

		set("minecraft", new String[]{"copper_helmet", "copper_chestplate", "copper_leggings", "copper_boots"}, new double[]{1, 2.5, 2.5, 1}, new int[]{3, 6, 5, 3}, 150);
		set("minecraft", new String[]{"iron_helmet", "iron_chestplate", "iron_leggings", "iron_boots"}, new double[]{1, 3, 2.5, 1}, new int[]{5, 8, 7, 4}, 240);
		set("minecraft", new String[]{"diamond_helmet", "diamond_chestplate", "diamond_leggings", "diamond_boots"}, new double[]{1.5, 4, 3, 1.5}, new int[]{6, 8, 7, 4}, 528);
		set("minecraft", new String[]{"netherite_helmet", "netherite_chestplate", "netherite_leggings", "netherite_boots"}, new double[]{1.5, 4, 3, 1.5}, new int[]{10, 14, 12, 8}, 576);
	}

	/**
	 * Returns a copy, so callers cannot change the table. Entry order follows the HashMap and is
	 * unspecified.
	 */
	public static List<Map.Entry<class_2960, Piece>> all() { return new ArrayList<>(PIECES.entrySet()); }

	/** Our stats for an item, or null if we don't define any. */
	public static Piece pieceFor(class_1799 stack) {
		// An empty stack has no stats, even if its item is listed.
		if (stack.method_7960()) return null;
		return pieceFor(stack.method_7909());
	}
	public static Piece pieceFor(class_1792 item) {
		class_2960 id = class_7923.field_41178.method_10221(item);
		return id == null ? null : PIECES.get(id);
	}

	/** Sum of the weight of this entity's worn armour. */
	public static int wornWeight(class_1309 entity) {
		// Raw weight with no coating, trim or discount applied. For example, a full iron set is 5
		// + 8 + 7 + 4 = 24.
		int total = 0;
		for (class_1304 slot : new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
			Piece p = pieceFor(entity.method_6118(slot));
			if (p != null) total += p.weight();
		}
		return total;
	}

	/** Hunger multiplier from worn armour: {@code 1 + hungerWeight / WEIGHT_FOR_DOUBLE_HUNGER},
	 *  so 1× with no weight, 2× at 44, 3× at 88. */
	public static float hungerMultiplier(class_1309 entity) {
		float w = hungerWeight(entity);
		// A full uncoated netherite set is 10 + 14 + 12 + 8 = 44, which gives exactly 2× if the
		// Raiser discount is 1. Zero or negative weight always yields 1.
		return w <= 0f ? 1f : 1f + w / WEIGHT_FOR_DOUBLE_HUNGER;
	}

	/** Weight multiplier when the piece is membrane-coated (0.5). */
	public static float coatingFactor(class_1799 stack) {
		return MembraneCoating.isCoated(stack) ? 0.5f : 1f;
	}

	/**
	 * Hunger multiplier for one piece. A coated {@link ArmourTrims#WAYFINDER} piece contributes nothing
	 * (0), any other coated piece half its weight (0.5), uncoated full (1). The weight itself uses
	 * {@link #coatingFactor} instead, which stays at 0.5 for a coated Wayfinder piece.
	 */
	public static float hungerFactor(class_1799 stack) {
		if (!MembraneCoating.isCoated(stack)) return 1f;
		return ArmourTrims.effectOf(stack) == ArmourTrims.WAYFINDER ? 0f : 0.5f;   // Wayfinder strips hunger, not weight
	}

	/**
	 * Σ weight × the per-piece coating factor (0.5 coated / 1 uncoated, ignoring any trim).
	 */
	public static float coatedWeight(class_1309 entity) {
		float total = 0f;
		for (class_1304 slot : ARMOUR_SLOTS) {
			class_1799 s = entity.method_6118(slot);
			Piece p = pieceFor(s);
			if (p != null) total += p.weight() * coatingFactor(s);
		}
		return total;
	}

	/**
	 * Σ weight × the per-piece hunger factor ({@link #hungerFactor}: 0.5 coated / 1 uncoated / 0 for a
	 * coated {@link ArmourTrims#WAYFINDER}), then scaled by this entity's {@link ArmourTrims#RAISER}
	 * discount. Used by {@link #hungerMultiplier}.
	 */
	public static float hungerWeight(class_1309 entity) {
		float total = 0f;
		for (class_1304 slot : ARMOUR_SLOTS) {
			class_1799 s = entity.method_6118(slot);
			Piece p = pieceFor(s);
			if (p != null) total += p.weight() * hungerFactor(s);
		}
		// The Raiser discount scales the summed total once, after the per-piece hunger factors.
		return total * raiserDiscount(entity);
	}

	/**
	 * This field is initialised after the static block above, so that block must not use it. Only
	 * methods called after class initialisation read it.
	 */
	private static final class_1304[] ARMOUR_SLOTS = {
		class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

	/**
	 * {@link ArmourTrims#RAISER} weight multiplier for this entity, from its worn pieces.
	 */
	public static float raiserDiscount(class_1309 entity) {
		return ArmourTrims.discount(ArmourTrims.bonus(entity, ArmourTrims.RAISER));
	}

	/** True if any equipped armour piece is membrane-coated. */
	public static boolean anyCoated(class_1309 entity) {
		for (class_1304 slot : ARMOUR_SLOTS) {
			// Counts coated stacks in any armour slot, including items that have no stats in the
			// table.
			if (MembraneCoating.isCoated(entity.method_6118(slot))) return true;
		}
		return false;
	}

	/** Weight the entity carries: 0 without worn weight, otherwise the coated weight scaled by the
	 *  Raiser discount. {@link #hungerWeight} is the separate figure used for hunger. */
	public static float effectiveWeight(class_1309 entity) {
		int raw = wornWeight(entity);
		// All weights in the table are non-negative. A raw weight of 0 therefore means the coated
		// weight is 0 too, and the Raiser lookup is skipped.
		if (raw <= 0) return 0f;
		return coatedWeight(entity) * raiserDiscount(entity);
	}
}
