package ixveren.java;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Chiseling of universal-ores ores that tough-environment gives dust: a
 * chisel turns such an ore back into its host stone and drops the matching
 * tough-environment dust.
 */
public final class OreChiseling {
	private OreChiseling() {}

	/**
	 * Chisel items: anything tagged {@code #tough_environment:chisels}.
	 */
	private static final class_6862<class_1792> CHISELS = class_6862.method_40092(
			class_7924.field_41197,
			class_2960.method_60655("tough_environment", "chisels"));

	/** One chiselable ore: the host stone to restore and the dust to drop. */
	private record OreConversion(class_2248 resultStone, class_2960 dustId) {}

	/**
	 * Built once when the class loads and only read afterwards. Keys are universal_ores block ids;
	 * any other block has no entry.
	 */
	private static final Map<class_2960, OreConversion> CONVERSIONS = buildConversions();

	/**
	 * Every chiselable universal-ores ore, mapped to its host stone and the
	 * dust it returns.
	 */
	private static Map<class_2960, OreConversion> buildConversions() {
		Map<class_2960, OreConversion> map = new HashMap<>();
		// Tuff x 4 dust metals (coal, iron, gold, copper),
		// plus the blackstone and basalt gold ores.
		class_2248[] fullStones = { class_2246.field_27165 };
		// fullStones and fullStoneNames are parallel arrays. Index i of one must name the same
		// stone as index i of the other. The loop runs over the names, so a shorter fullStones
		// array throws.
		String[] fullStoneNames = { "tuff" };
		String[] dustMetals = { "coal", "iron", "gold", "copper" };
		for (int i = 0; i < fullStoneNames.length; i++) {
			for (String metal : dustMetals) {
				// For example, i = 0 and "iron" give universal_ores:tuff_iron_ore mapped to tuff
				// plus tough_environment:dust_iron. The map ends with 4 + 2 = 6 entries.
				put(map, fullStoneNames[i] + "_" + metal + "_ore", fullStones[i], "dust_" + metal);
			}
		}
		put(map, "blackstone_gold_ore", class_2246.field_23869, "dust_gold");
		put(map, "basalt_gold_ore", class_2246.field_22091, "dust_gold");
		return map;
	}

	private static void put(Map<class_2960, OreConversion> map, String blockPath,
			class_2248 resultStone, String dustPath) {
		class_2960 blockId = class_2960.method_60655("universal_ores", blockPath);
		class_2960 dustId = class_2960.method_60655("tough_environment", dustPath);
		// A repeated block path replaces the earlier entry.
		map.put(blockId, new OreConversion(resultStone, dustId));
	}

	/** Any item that opts into chiseling carries the chisels tag. */
	public static boolean isChisel(class_1799 stack) {
		return stack.method_31573(CHISELS);
	}

	/** Whether a block is one this module chisels back to stone plus dust. */
	public static boolean isConvertibleOre(class_2680 state) {
		return CONVERSIONS.containsKey(class_7923.field_41175.method_10221(state.method_26204()));
	}

	/**
	 * Chisels the ore at {@code pos}: swaps it to its natural host stone and
	 * drops one dust item at the position if the dust item exists. Returns
	 * false (and changes nothing) when the tool is not a chisel or the block
	 * is not a chiselable ore. One durability is spent on success.
	 */
	public static boolean performChisel(class_3218 level, class_2338 pos, class_1657 player,
			class_1799 tool) {
		if (!isChisel(tool)) return false;
		class_2680 state = level.method_8320(pos);
		OreConversion conversion = CONVERSIONS.get(class_7923.field_41175.method_10221(state.method_26204()));
		if (conversion == null) return false;

		// The stone is placed before the dust is dropped. Both happen only after both checks above
		// have passed.
		level.method_8652(pos, conversion.resultStone().method_9564(), 3);
		class_1792 dustItem = class_7923.field_41178.method_10223(conversion.dustId());
		// A dust id that is not registered resolves to this default item. The ore still turns to
		// stone, but no dust drops.
		if (dustItem != class_1802.field_8162) {
			class_2248.method_9577(level, pos, new class_1799(dustItem, 1));
		}
		// Durability is spent only here. The early returns leave the tool untouched.
		tool.method_7970(1, player, class_1304.field_6173);
		return true;
	}
}
