/*
 * onChunkLoad runs on every server chunk load. It first records the box of each monument whose
 * start lies in that chunk, then calls retrofit on the loaded chunk for every box recorded for the
 * level. The first time a box is recorded, retrofit also sweeps each already-loaded chunk the box
 * covers, so chunks loaded before the start chunk are handled; later chunks are caught by the
 * final loop. BOXES is the only shared state, and boxes are never removed while their level lives.
 * Gold that has been replaced is no longer gold, so repeated calls on the same area replace
 * nothing.
 */
package ixveren.java.structure;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.trident.BrokenTridentContent;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_7924;

/**
 * Swaps the gold blocks of ocean monuments for Broken Tridents. It works on chunk load, so it
 * reaches every monument the player loads, in a new world or an old one: a monument's box is
 * learnt from the chunk that holds its start, and the gold inside that box is replaced in every
 * loaded chunk the box covers, now and as further chunks load.
 */
public final class MonumentTreasureRetrofit {
	/**
	 * Compared with each structure's registry id, which is in the default namespace.
	 */
	private static final class_2960 MONUMENT = class_2960.method_60656("monument");

	/** Monument boxes seen so far, per level. */
	private static final Map<class_3218, Set<class_3341>> BOXES = new WeakHashMap<>();

	private MonumentTreasureRetrofit() {
	}

	public static void register() {
		ServerChunkEvents.CHUNK_LOAD.register(MonumentTreasureRetrofit::onChunkLoad);
	}

	/** Learns the monuments started in this chunk, then retrofits every known box it overlaps. */
	public static void onChunkLoad(class_3218 level, class_2818 chunk) {
		// With weak keys a level's set can go once the level itself is unreferenced; the set is
		// created on the level's first chunk load even if no monument is ever found.
		Set<class_3341> boxes = BOXES.computeIfAbsent(level, l -> new HashSet<>());
		var structures = level.method_30349().method_30530(class_7924.field_41246);
		for (Map.Entry<class_3195, class_3449> entry : chunk.method_12016().entrySet()) {
			class_3449 start = entry.getValue();
			// Null starts and starts that fail method_16657 are skipped, so they never add a box.
			if (start == null || !start.method_16657()) {
				continue;
			}
			if (!MONUMENT.equals(structures.method_10221(entry.getKey()))) {
				continue;
			}
			class_3341 box = start.method_14969();
			// add returns false for a box equal to one already known, so the sweep below runs once
			// per monument even if its start chunk loads many times.
			if (boxes.add(box)) {
				// The chunks of this box that loaded before its start chunk are done now.
				for (int cx = box.method_35415() >> 4; cx <= box.method_35418() >> 4; cx++) {
					for (int cz = box.method_35417() >> 4; cz <= box.method_35420() >> 4; cz++) {
						// Chunks not reported as loaded are skipped here and handled by the loop
						// below when they load.
						if (level.method_8393(cx, cz)) {
							retrofit(level, box, new class_1923(cx, cz));
						}
					}
				}
			}
		}
		class_1923 pos = chunk.method_12004();
		// Every known box is tried, not only those found in this chunk; a box that misses this
		// chunk returns 0 at the overlap check in retrofit.
		for (class_3341 box : boxes) {
			retrofit(level, box, pos);
		}
	}

	/**
	 * Replaces every gold block in the part of {@code box} that lies in chunk {@code chunk}.
	 *
	 * @return how many blocks were replaced
	 */
	public static int retrofit(class_3218 level, class_3341 box, class_1923 chunk) {
		// Before the broken trident block is registered there is nothing to place, so nothing is
		// replaced.
		if (BrokenTridentContent.BROKEN_TRIDENT_BLOCK == null) {
			return 0;
		}
		// Clamps the box to this chunk's column: a box from x 100 to 157 against chunk x 6 (blocks
		// 96 to 111) gives x 100 to 111.
		int minX = Math.max(box.method_35415(), chunk.method_8326());
		int maxX = Math.min(box.method_35418(), chunk.method_8327());
		int minZ = Math.max(box.method_35417(), chunk.method_8328());
		int maxZ = Math.min(box.method_35420(), chunk.method_8329());
		// The box lies wholly outside this chunk on x or z.
		if (minX > maxX || minZ > maxZ) {
			return 0;
		}
		int replaced = 0;
		for (int x = minX; x <= maxX; x++) {
			for (int z = minZ; z <= maxZ; z++) {
				// y is not clamped, because the chunk column spans the whole height, so the box's
				// own y range is walked.
				for (int y = box.method_35416(); y <= box.method_35419(); y++) {
					class_2338 p = new class_2338(x, y, z);
					if (level.method_8320(p).method_27852(class_2246.field_10205)) {
						level.method_8652(p, BrokenTridentContent.BROKEN_TRIDENT_BLOCK.method_9564(), 2);
						replaced++;
					}
				}
			}
		}
		// Logs only when something changed, which keeps the repeated calls on every chunk load
		// quiet.
		if (replaced > 0) {
			BetterThanWolvesTilling.LOGGER.info("[{}] Monument treasure retrofitted: {} gold blocks -> broken tridents near {}.",
					BetterThanWolvesTilling.MOD_ID, replaced, chunk);
		}
		return replaced;
	}
}
