/*
 * Maps village structure pieces to villager professions and uses that mapping in two ways: per
 * chunk, it spawns zombified occupants for pieces in abandoned zones, and per position, it picks a
 * profession for a villager. A pool piece's template path gives a job keyword through jobForPiece.
 * That keyword resolves to a profession through FIXED first, then the biome's BALANCED pool.
 * professionAt sorts the village's home pieces into a fixed order and lets each home claim its
 * nearest unclaimed workplace in turn, so villagers in different homes get different workplaces
 * while workplaces last.
 */
package ixveren.java.villager;

import ixveren.java.VillageAbandonment;
import ixveren.java.mixin.SinglePoolElementAccessor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1299;
import net.minecraft.class_1641;
import net.minecraft.class_1642;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_3730;
import net.minecraft.class_3781;
import net.minecraft.class_3790;
import net.minecraft.class_3852;
import net.minecraft.class_4076;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_7045;
import net.minecraft.class_7923;

public final class VillageJobs {
	private VillageJobs() {}

	private static final String FARMER = "farmer";
	private static final String BUTCHER = "butcher";
	/**
	 * Constant names differ from their ids: BLACKSMITH is "armorer" and PRIEST is "cleric", so the
	 * toolsmith and leatherworker buildings also yield armorers.
	 */
	private static final String BLACKSMITH = "armorer";
	private static final String LIBRARIAN = "librarian";
	private static final String PRIEST = "cleric";
	private static final String CARTOGRAPHER = "cartographer";

	/** Buildings that always hold the same villager, identical in every village. */
	static final Map<String, String> FIXED = Map.of(
		"butcher", BUTCHER,
		"armorer", BLACKSMITH,
		"toolsmith", BLACKSMITH,
		"leatherworker", BLACKSMITH,
		"librarian", LIBRARIAN,
		"cleric", PRIEST,
		"cartographer", CARTOGRAPHER,
		"farmer", FARMER
	);

	/**
	 * Job pool used for every building that is not in {@link #FIXED}, keyed by village biome.
	 * Unknown biomes fall back to the plains pool.
	 */
	static final Map<String, Map<String, String>> BALANCED = Map.of(
		"plains", Map.of(
			"fletcher", BUTCHER,
			"shepherd", PRIEST,
			"fisherman", CARTOGRAPHER,
			"mason", CARTOGRAPHER,
			"weaponsmith", CARTOGRAPHER
		),
		"desert", Map.of(
			"fletcher", BUTCHER,
			"shepherd", BUTCHER,
			"fisherman", LIBRARIAN,
			"mason", LIBRARIAN,
			"weaponsmith", CARTOGRAPHER
		),
		"savanna", Map.of(
			"fletcher", BLACKSMITH,
			"shepherd", LIBRARIAN,
			"fisherman", BUTCHER,
			"mason", PRIEST,
			"weaponsmith", CARTOGRAPHER
		),
		"snowy", Map.of(
			"fletcher", BUTCHER,
			"shepherd", LIBRARIAN,
			"fisherman", PRIEST,
			"mason", CARTOGRAPHER,
			"weaponsmith", PRIEST
		),
		"taiga", Map.of(
			"fletcher", BUTCHER,
			"shepherd", BUTCHER,
			"fisherman", LIBRARIAN,
			"mason", PRIEST,
			"weaponsmith", CARTOGRAPHER
		)
	);

	/**
	 * Lookup order: FIXED, then the biome pool (plains when the biome is missing), then farmer.
	 * For example, ("desert", "shepherd") is not in FIXED, so the desert pool gives butcher; a job
	 * in neither table gives farmer.
	 */
	static String professionFor(String biome, String job) {
		String fixed = FIXED.get(job);
		if (fixed != null) {
			return fixed;
		}
		String balanced = BALANCED.getOrDefault(biome, BALANCED.get("plains")).get(job);
		return balanced != null ? balanced : FARMER;
	}

	/**
	 * Spawns zombified occupants for the village pieces whose centre lies in this chunk.
	 * Semi-abandoned zones keep only farmers, armorers and butchers; fully abandoned zones
	 * keep at most a rare farmer in a plain house.
	 */
	public static void spawnForChunk(class_5281 level, class_3449 start, class_1923 chunk,
			VillageAbandonment.Zone zone) {
		for (class_3443 piece : start.method_14963()) {
			String path = templatePath(piece);
			// Pieces without a single-element template are skipped, and so are villager marker
			// pieces, which professionAt treats as homes rather than buildings.
			if (path == null || path.contains("/villagers/")) {
				continue;
			}
			class_3341 box = piece.method_14935();
			class_2338 centre = box.method_22874();
			// A piece is handled only in the chunk holding its box centre, so repeated per-chunk
			// calls spawn each piece's occupants once.
			if (class_4076.method_18675(centre.method_10263()) != chunk.field_9181
					|| class_4076.method_18675(centre.method_10260()) != chunk.field_9180) {
				continue;
			}
			String name = path.substring(path.lastIndexOf('/') + 1);
			// The seed mixes the world seed, the packed centre position and the name hash shifted
			// into the high 32 bits, so the same piece always draws the same numbers.
			class_5819 rng = class_5819.method_43049(level.method_8412()
				^ centre.method_10063()
				^ ((long) name.hashCode()) << 32);
			List<String> spawns = new ArrayList<>();
			String job = jobForPiece(path);
			// Non-farm job pieces get one occupant. Farms and jobless pieces fall to the
			// house-size checks, so a farm spawns nobody unless its name also names a house size.
			if (job != null && !FARMER.equals(job)) {
				spawns.add(professionFor(biomeOf(path), job));
			} else if (name.contains("small_house")) {
				if (rng.method_43056()) {
					spawns.add(FARMER);
				}
			} else if (name.contains("medium_house")) {
				for (int i = rng.method_43048(3); i > 0; i--) {
					spawns.add(FARMER);
				}
			} else if (name.contains("big_house")) {
				for (int i = 1 + rng.method_43048(2); i > 0; i--) {
					spawns.add(FARMER);
				}
			}
			if (zone == VillageAbandonment.Zone.SEMI) {
				// Armorer covers the toolsmith and leatherworker buildings too, since FIXED maps
				// them to it.
				spawns.removeIf(p -> !FARMER.equals(p) && !BLACKSMITH.equals(p) && !BUTCHER.equals(p));
			} else if (zone == VillageAbandonment.Zone.FULL) {
				// plainHouse must be computed before the list is cleared. Farm and job pieces have
				// a job, so they are excluded. The one-in-twenty draw continues the same rng
				// stream, so its result depends on the draws made above.
				boolean plainHouse = job == null && name.contains("_house");
				spawns.clear();
				if (plainHouse && rng.method_43048(20) == 0) {
					spawns.add(FARMER);
				}
			}
			if (spawns.isEmpty()) {
				continue;
			}
			// All occupants of a piece share one spot; if no standable spot exists in this chunk,
			// the piece spawns nothing.
			class_2338 spot = floorSpot(level, box, chunk);
			if (spot == null) {
				continue;
			}
			for (String prof : spawns) {
				spawnZombie(level, spot, prof, rng);
			}
		}
	}

	private static void spawnZombie(class_5281 level, class_2338 spot, String prof, class_5819 rng) {
		class_1641 zombie = class_1299.field_6054.method_5883(level.method_8410());
		if (zombie == null) {
			return;
		}
		// The +0.5 centres the zombie on the block column, and the yaw is random.
		zombie.method_5808(spot.method_10263() + 0.5D, spot.method_10264(), spot.method_10260() + 0.5D,
			rng.method_43057() * 360.0F, 0.0F);
		zombie.method_5943(level, level.method_8404(spot), class_3730.field_16474,
			new class_1642.class_1644(false, false));
		// The string must be a registered profession id such as "cleric"; it is applied through
		// the villager data after the spawn call.
		class_3852 profession = class_7923.field_41195.method_10223(class_2960.method_60656(prof));
		zombie.method_7195(zombie.method_7231().method_16921(profession));
		zombie.method_5971();
		level.method_30771(zombie);
	}

	/** Open air nearest the piece centre inside its footprint (clipped to this chunk) with a solid floor. */
	private static class_2338 floorSpot(class_5281 level, class_3341 box, class_1923 chunk) {
		// The footprint is clipped to this chunk's block range, so the search reads only blocks in
		// the chunk being generated.
		int x0 = Math.max(box.method_35415(), chunk.method_8326());
		int x1 = Math.min(box.method_35418(), chunk.method_8327());
		int z0 = Math.max(box.method_35417(), chunk.method_8328());
		int z1 = Math.min(box.method_35420(), chunk.method_8329());
		class_2338 centre = box.method_22874();
		List<class_2338> columns = new ArrayList<>();
		for (int x = x0; x <= x1; x++) {
			for (int z = z0; z <= z1; z++) {
				columns.add(new class_2338(x, 0, z));
			}
		}
		// Columns are ordered by squared horizontal distance from the centre; List.sort is stable,
		// so ties keep x-then-z order. With the centre at x=5, z=5, column (6,5) scores 1 and
		// (7,7) scores 8.
		columns.sort(Comparator.comparingInt(c -> (c.method_10263() - centre.method_10263()) * (c.method_10263() - centre.method_10263())
			+ (c.method_10260() - centre.method_10260()) * (c.method_10260() - centre.method_10260())));
		class_2338.class_2339 cursor = new class_2338.class_2339();
		for (class_2338 c : columns) {
			// Starting one above the box bottom keeps the floor block inside the box; both feet
			// and head must be open and the block below must have a sturdy top face.
			for (int y = box.method_35416() + 1; y < box.method_35419(); y++) {
				cursor.method_10103(c.method_10263(), y, c.method_10260());
				if (open(level, cursor) && open(level, cursor.method_10084())) {
					class_2338 below = cursor.method_10074();
					if (level.method_8320(below).method_26206(level, below, class_2350.field_11036)) {
						// The cursor is reused, so a copy is returned.
						return cursor.method_10062();
					}
				}
			}
		}
		return null;
	}

	private static boolean open(class_5281 level, class_2338 pos) {
		class_2680 state = level.method_8320(pos);
		// Open means no collision shape and no fluid.
		return state.method_26220(level, pos).method_1110() && state.method_26227().method_15769();
	}

	private record Workplace(class_2338 centre, String profession) {}

	/** Profession for a villager at this position, or farmer when it is not inside a village. */
	public static String pickProfession(class_3218 level, class_2338 pos) {
		class_3449 start = level.method_27056().method_57560(pos, class_7045.field_37045);
		// Positions outside a valid village start fall back to farmer, as does a null result from
		// professionAt.
		if (start != null && start.method_16657()) {
			String prof = professionAt(start, pos);
			if (prof != null) {
				return prof;
			}
		}
		return FARMER;
	}

	static String professionAt(class_3449 start, class_2338 pos) {
		List<Workplace> work = new ArrayList<>();
		List<class_3341> homes = new ArrayList<>();
		for (class_3443 piece : start.method_14963()) {
			String path = templatePath(piece);
			if (path == null) {
				continue;
			}
			if (path.contains("/villagers/")) {
				homes.add(piece.method_14935());
				continue;
			}
			String job = jobForPiece(path);
			if (job != null) {
				work.add(new Workplace(piece.method_14935().method_22874(), professionFor(biomeOf(path), job)));
			}
		}
		if (work.isEmpty()) {
			return null;
		}
		// Sorting by min x, then z, then y gives a claim order that does not depend on the order
		// the pieces are listed in.
		homes.sort(Comparator.comparingInt(class_3341::method_35415)
			.thenComparingInt(class_3341::method_35417)
			.thenComparingInt(class_3341::method_35416));
		int me = -1;
		for (int i = 0; i < homes.size(); i++) {
			// The home box is grown by one block so a villager standing just outside its walls
			// still matches.
			if (homes.get(i).method_35410(1).method_14662(pos)) {
				me = i;
				break;
			}
		}
		if (me < 0) {
			// A position in no home takes the nearest workplace and ignores claims.
			return nearest(work, pos, null).profession();
		}
		boolean[] claimed = new boolean[work.size()];
		// The loop always reaches me because me is a valid index. With three homes, two workplaces
		// and me = 2, homes 0 and 1 claim both workplaces, pick is null, and pickProfession
		// returns farmer.
		for (int i = 0; ; i++) {
			class_2338 centre = homes.get(i).method_22874();
			Workplace pick = nearest(work, centre, claimed);
			if (i == me) {
				return pick == null ? null : pick.profession();
			}
			if (pick != null) {
				claimed[work.indexOf(pick)] = true;
			}
		}
	}

	/**
	 * Distances are squared; the strict < keeps the earliest workplace on ties. Returns null when
	 * every entry is claimed; a null claimed array excludes nothing.
	 */
	private static Workplace nearest(List<Workplace> work, class_2338 from, boolean[] claimed) {
		Workplace best = null;
		double bestDist = Double.MAX_VALUE;
		for (int i = 0; i < work.size(); i++) {
			if (claimed != null && claimed[i]) {
				continue;
			}
			double d = work.get(i).centre().method_10262(from);
			if (d < bestDist) {
				bestDist = d;
				best = work.get(i);
			}
		}
		return best;
	}

	private static String templatePath(class_3443 piece) {
		if (!(piece instanceof class_3790 pool)) {
			return null;
		}
		if (!(pool.method_16644() instanceof class_3781 single)) {
			return null;
		}
		// Only the id side of the template is used, and only its path without the namespace is
		// returned.
		Optional<class_2960> id = ((SinglePoolElementAccessor) single).btwo$template().left();
		return id.map(class_2960::method_12832).orElse(null);
	}

	static String biomeOf(String path) {
		String[] parts = path.split("/");
		// The second path segment is the biome, so a path like village/desert/houses/x gives
		// "desert"; a one-segment path gives "plains".
		return parts.length > 1 ? parts[1] : "plains";
	}

	static String jobForPiece(String path) {
		// The first keyword match wins and "farm" is checked last, so a name containing both
		// "butcher" and "farm" counts as butcher. Both spellings of weaponsmith are accepted.
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (name.contains("armorer")) return "armorer";
		if (name.contains("butcher")) return "butcher";
		if (name.contains("cartographer")) return "cartographer";
		if (name.contains("fisher")) return "fisherman";
		if (name.contains("fletcher")) return "fletcher";
		if (name.contains("library")) return "librarian";
		if (name.contains("mason")) return "mason";
		if (name.contains("shepherd")) return "shepherd";
		if (name.contains("tannery")) return "leatherworker";
		if (name.contains("temple")) return "cleric";
		if (name.contains("tool_smith")) return "toolsmith";
		if (name.contains("weaponsmith") || name.contains("weapon_smith")) return "weaponsmith";
		if (name.contains("farm")) return "farmer";
		return null;
	}
}
