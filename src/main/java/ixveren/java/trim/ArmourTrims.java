/*
 * Maps armour trim patterns to TrimEffect bonuses and counts how many trimmed pieces an entity
 * wears. A stack's trim component is resolved through its pattern's registry key to an effect in
 * BY_PATTERN; piecesWorn sums matches over the four armour slots, and bonus, fullSet, rateDivisor
 * and discount turn that count into numbers callers apply.
 */
package ixveren.java.trim;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_8053;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public final class ArmourTrims {
	private ArmourTrims() {
	}

	/**
	 * Four slots, so fullSet means one matching piece in each.
	 */
	public static final class_1304[] ARMOUR_SLOTS = {
			class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
	};

	public static final TrimEffect SENTRY = new TrimEffect("sentry", "quickdraw", 0.25f);
	public static final TrimEffect DUNE = new TrimEffect("dune", "lisan_al_gaib", 0.125f);
	public static final TrimEffect COAST = new TrimEffect("coast", "fishy_feet", 0.25f);
	public static final TrimEffect WILD = new TrimEffect("wild", "green_thumb", 0.125f, "prowler");
	public static final TrimEffect RIB = new TrimEffect("rib", "nether_warrior", 0.125f);
	public static final TrimEffect SNOUT = new TrimEffect("snout", "nether_resident", 0.0f, "nether_citizen");
	public static final TrimEffect EYE = new TrimEffect("eye", "thaumatologist", 0.125f);
	public static final TrimEffect SPIRE = new TrimEffect("spire", "natural_flyer", 0.125f);
	public static final TrimEffect VEX = new TrimEffect("vex", "mansion_resident", 0.0f, "lord_of_the_manor");
	public static final TrimEffect TIDE = new TrimEffect("tide", "fish_are_friends", 0.0f, "creature_of_the_deep");
	public static final TrimEffect WARD = new TrimEffect("ward", "warden_warrior", 0.125f);
	public static final TrimEffect SILENCE = new TrimEffect("silence", "light_feet", 0.25f);
	public static final TrimEffect BOLT = new TrimEffect("bolt", "usain", 0.2f);
	public static final TrimEffect FLOW = new TrimEffect("flow", "speedy", 0.125f);
	public static final TrimEffect WAYFINDER = new TrimEffect("wayfinder", "beaten_track", 0.125f);
	public static final TrimEffect SHAPER = new TrimEffect("shaper", "stonereader", 0.0f);
	public static final int STONEREADER_REACH_PER_PIECE = 2;
	public static final TrimEffect RAISER = new TrimEffect("raiser", "barn_raiser", 0.125f, "heavy_lifter");
	public static final TrimEffect HOST = new TrimEffect("host", "guest_room", 0.25f, "open_house");

	/**
	 * Insertion order is kept, so all() yields effects in the static block's order; a second
	 * effect with the same patternId would replace the first's value.
	 */
	private static final Map<class_2960, TrimEffect> BY_PATTERN = new LinkedHashMap<>();

	static {
		for (TrimEffect effect : new TrimEffect[] {
				SENTRY, DUNE, COAST, WILD, RIB, SNOUT, EYE, SPIRE, VEX, WARD, SILENCE,
				BOLT, FLOW, TIDE, WAYFINDER, SHAPER, RAISER, HOST
		}) {
			BY_PATTERN.put(effect.patternId(), effect);
		}
	}

	public static Iterable<TrimEffect> all() {
		return BY_PATTERN.values();
	}

	@Nullable
	public static TrimEffect effectOf(class_1799 stack) {
		if (stack == null || stack.method_7960()) {
			return null;
		}
		return effectOfTrim(stack.method_57824(class_9334.field_49607));
	}

	@Nullable
	public static TrimEffect effectOfTrim(@Nullable class_8053 trim) {
		if (trim == null) {
			return null;
		}
		// Trims whose pattern has no registry key give no effect.
		return trim.method_48424().method_40230()
				.map(key -> BY_PATTERN.get(key.method_29177()))
				.orElse(null);
	}

	@Nullable
	public static TrimEffect effectForPath(String path) {
		// The path is resolved in the default namespace, so patterns from other namespaces cannot
		// be found this way.
		return BY_PATTERN.get(class_2960.method_60656(path));
	}

	public static int piecesWorn(@Nullable class_1309 entity, TrimEffect effect) {
		if (entity == null) {
			return 0;
		}
		int count = 0;
		for (class_1304 slot : ARMOUR_SLOTS) {
			// Compares by identity, so only the constant instances registered here ever match.
			if (effectOf(entity.method_6118(slot)) == effect) {
				count++;
			}
		}
		return count;
	}

	public static boolean fullSet(@Nullable class_1309 entity, TrimEffect effect) {
		return piecesWorn(entity, effect) >= ARMOUR_SLOTS.length;
	}

	public static float bonus(@Nullable class_1309 entity, TrimEffect effect) {
		// Two SENTRY pieces give 2 × 0.25 = 0.5.
		return piecesWorn(entity, effect) * effect.perPiece();
	}

	/**
	 * A bonus of 0.5 gives 1/1.5 ≈ 0.667; negative bonuses are clamped, giving 1.
	 */
	public static float rateDivisor(float bonus) {
		return 1.0f / (1.0f + Math.max(0.0f, bonus));
	}

	/**
	 * A bonus of 0.5 halves a cost; any bonus of 1 or more gives 0.
	 */
	public static float discount(float bonus) {
		return Math.max(0.0f, 1.0f - bonus);
	}
}
