/*
 * Every chunk load records the boxes of desert and jungle pyramid starts found in that chunk in a
 * set of pending boxes for that level, then retries every pending box. tryPlace tells when a box
 * is finished: its centre chunk is loaded and the vessel was either placed or judged not needed.
 * The weak map lets a level's pending set be dropped along with the level. Pending boxes live only
 * in memory, so after a restart a temple is learnt again only when its start chunk loads.
 */
package ixveren.java.vessel;

import ixveren.java.BetterThanWolvesTilling;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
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
 * Puts a Vessel of the Dragon, already holding some XP ({@link VesselOfDragonBlockEntity#initTempleExperience}),
 * into every desert and jungle temple. Like the monument retrofit it works on chunk load: a
 * temple's box is learnt from the chunk holding its start, and the vessel goes into the centre
 * column of that box, on the lowest free cell with a sturdy floor, once the chunk holding that
 * column is loaded. Only chunks no player has spent time in yet (inhabited time 0) get one, so a
 * vessel taken away is not put back when the temple loads again.
 */
public final class VesselOfDragonTempleSpawner {
	/**
	 * Both ids are in the minecraft namespace. They are compared with the registry id of each
	 * structure start held by the chunk.
	 */
	private static final Set<class_2960> TEMPLES = Set.of(
			class_2960.method_60656("desert_pyramid"), class_2960.method_60656("jungle_pyramid"));

	/** Temple boxes seen and not yet given a vessel, per level. */
	private static final Map<class_3218, Set<class_3341>> PENDING = new WeakHashMap<>();

	private VesselOfDragonTempleSpawner() {
	}

	public static void register() {
		ServerChunkEvents.CHUNK_LOAD.register(VesselOfDragonTempleSpawner::onChunkLoad);
	}

	/** Learns the temples started in this chunk, then places the vessels whose column is loaded. */
	public static void onChunkLoad(class_3218 level, class_2818 chunk) {
		Set<class_3341> pending = PENDING.computeIfAbsent(level, l -> new HashSet<>());
		var structures = level.method_30349().method_30530(class_7924.field_41246);
		for (Map.Entry<class_3195, class_3449> entry : chunk.method_12016().entrySet()) {
			class_3449 start = entry.getValue();
			// Null starts and starts that fail method_16657 are skipped before the id lookup.
			if (start != null && start.method_16657() && TEMPLES.contains(structures.method_10221(entry.getKey()))) {
				pending.add(start.method_14969());
			}
		}
		// Boxes from earlier chunk loads are retried here too, so a temple whose centre lies in a
		// neighbouring chunk gets its vessel once that chunk loads.
		pending.removeIf(box -> tryPlace(level, box));
	}

	/**
	 * Places the vessel of one temple if the chunk of its centre column is loaded. Returns true
	 * when the temple is done with, whether or not a vessel was placed.
	 */
	public static boolean tryPlace(class_3218 level, class_3341 box) {
		// The centre is the integer mean, rounded toward zero. A box from x=100 to x=120 gives
		// 110, and one from -21 to -10 gives -31/2 = -15.
		int x = (box.method_35415() + box.method_35418()) / 2;
		int z = (box.method_35417() + box.method_35420()) / 2;
		// x >> 4 is the chunk coordinate and floors for negatives too: -15 >> 4 = -1.
		if (!level.method_8393(x >> 4, z >> 4)) {
			return false;
		}
		class_2818 centreChunk = level.method_8497(x >> 4, z >> 4);
		// Inhabited time above 0 means players have spent time in that chunk, so the temple is
		// dropped without a vessel.
		if (centreChunk.method_12033() > 0) {
			return true;
		}
		// The scan climbs the centre column from one block above the box's floor up to its top.
		for (int y = box.method_35416() + 1; y <= box.method_35419(); y++) {
			class_2338 pos = new class_2338(x, y, z);
			class_2338 below = pos.method_10074();
			// A vessel already in the column ends the search, so a second one is never added.
			if (level.method_8320(pos).method_27852(VesselOfDragonRegistry.VESSEL_BLOCK)) {
				return true;
			}
			// The vessel goes into the first air cell whose block below has a sturdy upward face.
			if (level.method_8320(pos).method_26215()
					&& level.method_8320(below).method_26206(level, below, class_2350.field_11036)) {
				// Flag 2 sends the change to clients without updating neighbours.
				level.method_8652(pos, VesselOfDragonRegistry.VESSEL_BLOCK.method_9564(), 2);
				if (level.method_8321(pos) instanceof VesselOfDragonBlockEntity vessel) {
					vessel.initTempleExperience(level.method_8409());
				}
				BetterThanWolvesTilling.LOGGER.info("[{}] Vessel of the Dragon placed in a temple at {}.",
						BetterThanWolvesTilling.MOD_ID, pos);
				return true;
			}
		}
		// A column with no room is given up as well, so it is not retried on every later chunk
		// load.
		return true;
	}
}
