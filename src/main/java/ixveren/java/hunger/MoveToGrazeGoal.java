package ixveren.java.hunger;

import ixveren.java.sparse.SparseGrass;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_11;
import net.minecraft.class_1352;
import net.minecraft.class_1429;
import net.minecraft.class_2338;
import net.minecraft.class_243;

/**
 * Walks a hungry animal ({@link AnimalHunger#isHungryEnoughToForceMoveToGraze}) that is not
 * standing on full grass to the nearest reachable grazeable block, preferring full grass over
 * sparse. Blocks eaten from beside are approached via {@link AnimalGrazing#standBeside}.
 */
public class MoveToGrazeGoal extends class_1352 {

    private static final int SCAN_COOLDOWN = 10;
    private static final int FAILED_SCAN_BACKOFF = 50;
    /** At most this many candidates get a path test per scan. */
    private static final int MAX_PATH_TESTS = 6;
    /** A trip gives up after this many ticks of travel. */
    private static final int TRAVEL_BUDGET = 200;
    /** A trip gives up after this many ticks without moving. */
    private static final int STUCK_TICKS = 40;
    /** Squared distance under which a tick counts as not moving. */
    private static final double STUCK_DISTANCE_SQR = 0.25;

    private final class_1429 animal;
    private final double speed;

    private class_2338 target;
    private int scanCooldown;
    private int travelTicks;
    private int stuckTicks;
    private class_243 lastPos;
    /** Path found by the last successful scan, used when the goal starts. */
    private class_11 pendingPath;

    public MoveToGrazeGoal(class_1429 animal, double speed) {
        this.animal = animal;
        this.speed = speed;
        // Random start offset so animals don't all scan on the same tick.
        this.scanCooldown = animal.method_59922().method_43048(11);
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // The cooldown is only counted down here, so after a failed scan the next scan comes on
        // the 51st call.
        if (scanCooldown > 0) {
            scanCooldown--;
            return false;
        }
        if (!AnimalHunger.isSubjectToHunger(animal)
                || !AnimalHunger.isHungryEnoughToForceMoveToGraze(animal)
                || BreedingHarness.isWearing(animal)) return false;
        class_2338 myTile = AnimalGrazing.grazeBlockFor(animal);
        boolean sparse = myTile != null && SparseGrass.isSparse(animal.method_37908().method_8320(myTile));
        // On sparse grass only full grass is searched for; off grass entirely, both kinds are.
        if (myTile != null && !sparse) return false; // already standing on full grass

        target = findReachableGrass(sparse);
        if (target == null) {
            // A long backoff, because a failed scan can cost up to 6615 cell checks and six path
            // tests.
            scanCooldown = FAILED_SCAN_BACKOFF;
            return false;
        }
        return true;
    }

    @Override
    public boolean method_6266() {
        return target != null && travelTicks < TRAVEL_BUDGET
                && stuckTicks < STUCK_TICKS
                && AnimalHunger.isHungryEnoughToForceMoveToGraze(animal)
                && AnimalGrazing.canGrazeOn(animal.method_37908(), target, animal)
                && !arrived();
    }

    @Override
    public void method_6269() {
        travelTicks = 0;
        stuckTicks = 0;
        lastPos = animal.method_19538();
        // Follow the path found by the scan; without one there is nothing to walk to.
        if (pendingPath != null) {
            animal.method_5942().method_6334(pendingPath, speed);
            pendingPath = null;
        } else {
            // With no path, the target is dropped and the goal stops on its next continue check.
            target = null;
        }
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        travelTicks++;
        class_243 now = animal.method_19538();
        // lastPos moves only when the animal gets 0.5 blocks away from it, so slow creeping still
        // counts as stuck. After 40 such ticks the trip ends.
        if (lastPos != null && now.method_1025(lastPos) < STUCK_DISTANCE_SQR) {
            stuckTicks++;
        } else {
            stuckTicks = 0;
            lastPos = now;
        }
        // Once the current path is done, walk again: beside the block for blocks eaten from
        // beside, onto the block top otherwise. A failed walk drops the target.
        if (animal.method_5942().method_6357() && target != null && beside(target)) {
            class_2338 stand = AnimalGrazing.standBeside(animal.method_37908(), target, animal);
            if (stand == null || !animal.method_5942().method_6337(stand.method_10263() + 0.5, stand.method_10264(), stand.method_10260() + 0.5, speed)) target = null;
        } else if (animal.method_5942().method_6357() && target != null
                && !animal.method_5942().method_6337(target.method_10263() + 0.5, target.method_10264() + 1, target.method_10260() + 0.5, speed)) {
            target = null;
        }
    }

    @Override
    public void method_6270() {
        target = null;
        pendingPath = null;
        travelTicks = 0;
        stuckTicks = 0;
        lastPos = null;
        // After any stop, the goal waits SCAN_COOLDOWN ticks before scanning again.
        scanCooldown = SCAN_COOLDOWN;
        animal.method_5942().method_6340();
    }

    /**
     * Arrived = the animal stands on a grazeable block that is full grass, or on any grazeable
     * block when the target itself is sparse.
     */
    private boolean arrived() {
        class_2338 tile = AnimalGrazing.grazeBlockFor(animal);
        if (tile == null) return false;
        // Standing on sparse grass counts as arriving only when the target is itself sparse.
        return !SparseGrass.isSparse(animal.method_37908().method_8320(tile))
                || SparseGrass.isSparse(animal.method_37908().method_8320(target));
    }

    private class_2338 findReachableGrass(boolean fullOnly) {
        class_2338 base = animal.method_24515();
        class_2338.class_2339 cursor = new class_2338.class_2339();
        // 21 × 21 × 15 = 6615 cells per scan.
        int radiusXz = AnimalGrazing.SEARCH_RADIUS_XZ;
        int radiusY = AnimalGrazing.SEARCH_RADIUS_Y;

        List<class_2338> full = new ArrayList<>();
        List<class_2338> sparse = new ArrayList<>();
        for (int dx = -radiusXz; dx <= radiusXz; dx++) {
			for (int dz = -radiusXz; dz <= radiusXz; dz++) {
				for (int dy = -radiusY; dy <= radiusY; dy++) {
					cursor.method_10103(base.method_10263() + dx, base.method_10264() + dy, base.method_10260() + dz);
					if (animal.method_37908().method_8477(cursor)
							&& AnimalGrazing.canGrazeOn(animal.method_37908(), cursor, animal)) {
						if (SparseGrass.isSparse(animal.method_37908().method_8320(cursor))) {
							if (!fullOnly) {
								sparse.add(cursor.method_10062());
							}
						} else {
							full.add(cursor.method_10062());
						}
					}
				}
			}
		}

        // Reports only whether full grass was seen; sparse grass found in the same scan still
        // reports false.
        AnimalGrazing.reportScan(animal, !full.isEmpty());

        // Nearest first, full grass before sparse.
        Comparator<class_2338> nearest = Comparator.comparingDouble(base::method_10262);
        full.sort(nearest);
		class_2338 found = firstReachable(full);
		if (found != null) {
			return found;
		}
        sparse.sort(nearest);
        return firstReachable(sparse);
    }

    private boolean beside(class_2338 p) {
        return AnimalGrazing.isEatenFromBeside(animal.method_37908().method_8320(p));
    }

    /** First candidate with a complete path to it (or to its side stand), testing at most
     *  {@link #MAX_PATH_TESTS}; keeps that path for {@link #method_6269}. */
    private class_2338 firstReachable(List<class_2338> candidates) {
        int tested = 0;
        for (class_2338 cand : candidates) {
            // Every candidate counts toward the limit, even one with no stand spot. Candidates
            // after the sixth are never tried, even if reachable.
            if (tested++ >= MAX_PATH_TESTS) return null;
            class_2338 walk = beside(cand) ? AnimalGrazing.standBeside(animal.method_37908(), cand, animal) : cand;
            if (walk == null) continue;
            class_11 path = animal.method_5942().method_6348(walk, 0);
            if (path == null || !path.method_21655()) continue;
            // Kept for method_6269, which walks this path instead of searching again.
            pendingPath = path;
            return cand;
        }
        return null;
    }

}
