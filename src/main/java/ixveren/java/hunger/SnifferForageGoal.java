package ixveren.java.hunger;

import ixveren.java.possession.Possession;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_4099;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import net.minecraft.class_4168;
import net.minecraft.class_8153;

/**
 * Lets a Sniffer seek out <b>weedy farmland</b> and graze it. When there is none,
 * a sniffer that is subject to hunger and hungry enough falls back to the shared
 * grazing roster.
 *
 * <p>Every {@link #SCAN_TICKS} ticks (while idle) it picks the nearest eligible
 * block not on its per-target skip list, paths to it, and grazes it once the block is
 * under its body. It yields when it is possessed or stops being idle. A
 * {@link #GIVE_UP_TICKS} dwell cap puts a target it can't reach on the skip list.
 */
public final class SnifferForageGoal extends class_1352 {

    /** Horizontal search reach for weedy farmland. */
    public static final int HALF_GRID = 8;
    /** Vertical band, above and below the sniffer, checked for weedy farmland. */
    public static final int SEARCH_Y = 3;
    // Scan / dwell tuning.
    private static final int SCAN_TICKS = 40;        // re-scan cadence (2s)
    /**
     * Counted in method_6268 calls on one target. The counter resets whenever a new target is
     * picked.
     */
    private static final int GIVE_UP_TICKS = 200;     // dwell cap on one target (~10s)
    private static final int SKIP_TICKS = 1_200;      // 60s skip after a dwell timeout
    private static final float SPEED = 1.0F;          // forage walk speed

    private final class_8153 sniffer;
    /**
     * Keys are stored positions. nearest looks them up with its mutable cursor, which works
     * because position equality compares coordinates.
     */
    private final Map<class_2338, Long> skipped = new HashMap<>();
    private class_2338 food;
    private int cooldown; // scan cadence
    private int ticks;    // dwell on the current target

    public SnifferForageGoal(class_8153 sniffer) {
        this.sniffer = sniffer;
        // The random start of 0..39 spreads the first scans of different sniffers across the
        // cadence.
        this.cooldown = sniffer.method_59922().method_43048(SCAN_TICKS);
    }

    @Override
    public boolean method_6264() {
        // Pre-decrement gives one scan every 40th call. A starting value of 0 or 1 scans on the
        // first call.
        if (--cooldown > 0) return false;
        cooldown = SCAN_TICKS;
        // The cooldown has already been reset, so a sniffer that is not idle waits a full 40 ticks
        // before it tries again.
        if (!idle()) return false;
        food = findFood();
        return food != null;
    }

    @Override
    public boolean method_6266() {
        return food != null && ticks < GIVE_UP_TICKS && idle()
                && AnimalGrazing.canGrazeOn(sniffer.method_37908(), food, sniffer);
    }

    @Override
    public void method_6269() {
        ticks = 0;
        walk();
    }

    @Override
    public void method_6270() {
        // Only a dwell timeout adds a skip entry; yielding or losing the target does not. At world
        // time 5000, the target is skipped until 6200.
        if (food != null && ticks >= GIVE_UP_TICKS) {
            skipped.put(food, sniffer.method_37908().method_8510() + SKIP_TICKS);
        }
        food = null;
        // Clears the walk target so the sniffer stops pathing after the goal ends.
        sniffer.method_18868().method_18875(class_4140.field_18445);
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        if (food == null) return;
        ticks++;
        if (underBody(food)) {
            // Reached the target: graze it, then move straight on to the next one.
            AnimalGrazing.grazeBlock(sniffer, food);
            // This chains to the next target without the scan cooldown or the idle check.
            // method_6266 re-checks idle on the next tick.
            food = findFood();
            if (food != null) {
                ticks = 0;
                walk();
            }
            return;
        }
        // Re-paths only when the walk-target memory is gone, not on every tick.
        if (!sniffer.method_18868().method_18896(class_4140.field_18445)) walk();
    }

    /** The cell to path to for grazing {@code pos}: {@code pos} itself if it has no collision, else the block above. */
    private class_2338 standOn(class_2338 pos) {
        class_1937 level = sniffer.method_37908();
        // A cell with an empty collision shape is stood in directly. Otherwise the sniffer stands
        // on top of it.
        return level.method_8320(pos).method_26220(level, pos).method_1110() ? pos : pos.method_10084();
    }

    /** Path toward the standable cell for the current target. */
    private void walk() {
        sniffer.method_18868().method_18878(class_4140.field_18445,
                new class_4142(new class_4099(standOn(food)), SPEED, 1));
    }

    /**
     * True once the target's column lies inside the sniffer's bounding box and its
     * standable cell is within one block of the sniffer's Y level.
     */
    private boolean underBody(class_2338 pos) {
        class_2338 stand = standOn(pos);
        class_238 box = sniffer.method_5829();
        // Uses the column's centre, so the sniffer's box must cover the middle of the block, not
        // just touch an edge.
        double cx = pos.method_10263() + 0.5;
        double cz = pos.method_10260() + 0.5;
        return cx >= box.field_1323 && cx <= box.field_1320
                && cz >= box.field_1321 && cz <= box.field_1324
                && Math.abs(sniffer.method_31478() - stand.method_10264()) <= 1;
    }

    /** Alive, not possessed, in the idle activity, not digging, and out of water. */
    private boolean idle() {
        return sniffer.method_5805()
                && !Possession.isPossessed(sniffer)
                && sniffer.method_18868().method_18906(class_4168.field_18595)
                && !sniffer.method_51158()
                && !sniffer.method_5799();
    }

    private class_2338 findFood() {
        long now = sniffer.method_37908().method_8510();
        // Purges expired skips before scanning. An entry whose deadline equals the current time
        // survives one more scan.
        skipped.values().removeIf(until -> until < now);

        // Weedy farmland is ALWAYS the priority. Only if there is none does a
        // hunger-subject hungry sniffer fall back to the shared grazing roster.
        class_2338 weedy = nearest(HALF_GRID, 7, SEARCH_Y, true);
        if (weedy != null) return weedy;
        if (AnimalHunger.isSubjectToHunger(sniffer) && AnimalHunger.isHungryEnoughToGraze(sniffer)) {
            // The fallback box is -10..10 on X and Z and -7..7 on Y. The weedy search is -8..7
            // horizontally and -3..3 vertically.
            return nearest(HALF_GRID + 2, HALF_GRID + 2, 7, false);
        }
        return null;
    }

    /**
     * Nearest eligible block within {@code -low..high} on X and Z and {@code -ry..ry} on Y.
     *  @param weedyOnly true to target only weedy farmland; false to graze the shared crop roster
     */
    private class_2338 nearest(int low, int high, int ry, boolean weedyOnly) {
        class_1937 level = sniffer.method_37908();
        class_2338 origin = sniffer.method_24515();
        class_2338.class_2339 cursor = new class_2338.class_2339();
        class_2338 best = null;
        double bestDist = Double.MAX_VALUE;
        // Scan cost is 16x16x7 = 1792 cells for weedy farmland and 21x21x15 = 6615 cells for the
        // fallback.
        for (int x = -low; x <= high; x++) {
            for (int z = -low; z <= high; z++) {
                for (int y = -ry; y <= ry; y++) {
                    cursor.method_10103(origin.method_10263() + x, origin.method_10264() + y, origin.method_10260() + z);
                    if (!level.method_8477(cursor) || skipped.containsKey(cursor)) continue;
                    boolean eligible = weedyOnly
                            ? SnifferHunger.isWeedyFarmland(level.method_8320(cursor))
                            : AnimalGrazing.canGrazeOn(level, cursor, sniffer);
                    if (!eligible) continue;
                    // Only accept a target whose standable cell has no collision.
                    class_2338 stand = standOn(cursor);
                    // A target that is passable itself is always accepted. Otherwise the cell
                    // above it must be passable.
                    if (!stand.equals(cursor) && !level.method_8320(stand).method_26220(level, stand).method_1110()) {
                        continue;
                    }
                    // Squared distance is enough for ranking. On a tie, the first cell in loop
                    // order wins.
                    double dist = cursor.method_10262(origin);
                    if (dist < bestDist) {
                        bestDist = dist;
                        // The cursor is reused by every iteration, so the result is taken through
                        // method_10062 rather than keeping the cursor.
                        best = cursor.method_10062();
                    }
                }
            }
        }
        return best;
    }
}
