/*
 * onChunkLoad runs on every server chunk load and passes furnish the box of each swamp hut whose
 * start lies in that chunk. furnish walks the whole box once, stops at any brewing stand and notes
 * the first cauldron, then tries that cauldron's horizontal neighbours in SIDES order. The class
 * holds no state, so the result depends only on the blocks. A second run on the same hut finds the
 * stand it placed and returns null, while a hut whose stand was removed gets a new one the next
 * time its start chunk loads.
 */
package ixveren.java.structure;

import ixveren.java.BetterThanWolvesTilling;

import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_7924;

/**
 * Furnishes swamp huts: when the chunk holding a hut's start loads, a brewing stand is set on
 * the floor beside the hut's cauldron, unless the hut already has one. Works on old and new
 * worlds alike, since it runs on chunk load.
 */
public final class SwampHutFurnisher {
	private static final class_2960 SWAMP_HUT = class_2960.method_60656("swamp_hut");

	/**
	 * The order in which the cauldron's sides are tried; the first side that passes wins, so
	 * reordering this array changes where the stand goes.
	 */
	private static final class_2350[] SIDES = {
			class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034
	};

	private SwampHutFurnisher() {
	}

	public static void register() {
		ServerChunkEvents.CHUNK_LOAD.register(SwampHutFurnisher::onChunkLoad);
	}

	public static void onChunkLoad(class_3218 level, class_2818 chunk) {
		var structures = level.method_30349().method_30530(class_7924.field_41246);
		for (Map.Entry<class_3195, class_3449> entry : chunk.method_12016().entrySet()) {
			class_3449 start = entry.getValue();
			// Null starts, starts that fail method_16657 and any structure whose id is not
			// swamp_hut are skipped.
			if (start != null && start.method_16657()
					&& SWAMP_HUT.equals(structures.method_10221(entry.getKey()))) {
				furnish(level, start.method_14969());
			}
		}
	}

	/**
	 * Places the brewing stand in {@code box} next to the first cauldron found, on the first
	 * horizontal side that is air above a solid floor.
	 *
	 * @return where the stand was placed, or null if the hut has one already or has no room
	 */
	public static class_2338 furnish(class_3218 level, class_3341 box) {
		class_2338 cauldron = null;
		// Walks x, then y, then z, so the first cauldron is the one with the lowest x, then the
		// lowest y, then the lowest z.
		for (int x = box.method_35415(); x <= box.method_35418(); x++) {
			for (int y = box.method_35416(); y <= box.method_35419(); y++) {
				for (int z = box.method_35417(); z <= box.method_35420(); z++) {
					class_2338 p = new class_2338(x, y, z);
					var state = level.method_8320(p);
					// Any stand in the box ends the search at once, even after a cauldron has been
					// found.
					if (state.method_27852(class_2246.field_10333)) {
						return null; // already furnished
					}
					if (cauldron == null && state.method_27852(class_2246.field_10593)) {
						cauldron = p;
					}
				}
			}
		}
		// A hut with no cauldron is left as it is.
		if (cauldron == null) {
			return null;
		}
		for (class_2350 side : SIDES) {
			class_2338 spot = cauldron.method_10093(side);
			// The spot must lie inside the box, be air and rest on a block that is not air; a free
			// spot outside the box is never used.
			if (box.method_14662(spot) && level.method_8320(spot).method_26215()
					&& !level.method_8320(spot.method_10074()).method_26215()) {
				level.method_8652(spot, class_2246.field_10333.method_9564(), 2);
				BetterThanWolvesTilling.LOGGER.info("[{}] Swamp hut furnished with a brewing stand at {}.",
						BetterThanWolvesTilling.MOD_ID, spot);
				return spot;
			}
		}
		// Every side was taken, unsupported or outside the box.
		return null;
	}
}
