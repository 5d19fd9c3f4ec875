package ixveren.java.hunger;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_7689;

/**
 * The Camel's diet: dead bushes and the tops of cactus columns, plus lone cacti while the
 * last scan found no ordinary food ({@link #bottomFallback}).
 */
public final class CamelDiet {

    /** Ticks of fullness gained per cactus eaten. */
    public static final int CACTUS_GAIN = 12000;

    /** Ticks of fullness gained per dead bush eaten. */
    public static final int DEAD_BUSH_GAIN = 4000;

    /** Horizontal reach, in blocks. */
    public static final int REACH = 2;

    /** Upward reach from the feet, in blocks. */
    public static final int REACH_UP = 3;

    private CamelDiet() {}

    /** True when {@code o} is a Camel (safe on any type — instanceof on null is false). */
    public static boolean isCamel(Object o) {
        return o instanceof class_7689;
    }

    /** Edible cactus: a cactus at {@code pos}, another directly below, and none directly above. */
    public static boolean isEdibleCactus(class_1937 level, class_2338 pos) {
        // Only a cactus with another cactus beneath it passes, so the bottom block of a column is
        // never eaten this way; a single cactus is left to isLoneCactus.
        return level.method_8320(pos).method_27852(class_2246.field_10029)
                && level.method_8320(pos.method_10074()).method_27852(class_2246.field_10029)
                && !level.method_8320(pos.method_10084()).method_27852(class_2246.field_10029);
    }

    /** True when {@code pos} is something this Camel can eat: a dead bush, an edible cactus,
     *  or — while the bottom fallback is armed — a lone cactus (see {@link #bottomFallback}). */
    public static boolean canEat(class_1937 level, class_2338 pos, class_7689 camel) {
        class_2680 state = level.method_8320(pos);
        // The check short-circuits, so the fallback lookup runs only when the block is neither a
        // dead bush nor an edible cactus.
        return state.method_27852(class_2246.field_10428)
                || isEdibleCactus(level, pos)
                || (bottomFallback(camel) && isLoneCactus(level, pos));
    }

    /** A lone cactus: a cactus at {@code pos} with no cactus directly below or above. */
    public static boolean isLoneCactus(class_1937 level, class_2338 pos) {
        return level.method_8320(pos).method_27852(class_2246.field_10029)
                && !level.method_8320(pos.method_10074()).method_27852(class_2246.field_10029)
                && !level.method_8320(pos.method_10084()).method_27852(class_2246.field_10029);
    }

    // ─── the fallback memory (per camel) ─────────────────────────────────────────────────

    /** Per-camel game time until which the bottom fallback is armed. Armed by a scan that
     *  finds no ordinary food ({@link #reportScan}), cleared by a scan that does. Weak keys,
     *  so unloaded camels drop out. */
    private static final Map<class_7689, Long> BOTTOM_FALLBACK_UNTIL = new WeakHashMap<>();

    /** Horizontal radius of the food search. */
    public static final int SEARCH_RADIUS_XZ = 16;

    /** How long a failed ordinary scan keeps the fallback armed, in ticks. */
    public static final int FALLBACK_TICKS = 200;

    /** True while this camel's bottom fallback is armed — lone cacti also count as food. */
    public static boolean bottomFallback(class_7689 camel) {
        Long until = BOTTOM_FALLBACK_UNTIL.get(camel);
        // A camel with no entry is unarmed. The strict less-than makes a fallback armed at time T
        // with 200 ticks live from T to T+199 and off at T+200.
        return until != null && camel.method_37908().method_8510() < until;
    }

    /** Records the result of a food scan: finding ordinary food clears the fallback,
     *  finding none arms it for {@link #FALLBACK_TICKS}. */
    public static void reportScan(class_7689 camel, boolean foundOrdinaryFood) {
        if (foundOrdinaryFood) {
            // Finding ordinary food clears the fallback at once, not when its time runs out.
            BOTTOM_FALLBACK_UNTIL.remove(camel);
        } else {
            // Each failed scan re-arms from the current time, so repeated failures push the end
            // later instead of adding up.
            BOTTOM_FALLBACK_UNTIL.put(camel, camel.method_37908().method_8510() + FALLBACK_TICKS);
        }
    }

    // ─── reach / gain ─────────────────────────────────────────────────────────

    /** Ticks of gain for an eaten {@code state}: cactus gives {@link #CACTUS_GAIN}, anything
     *  else {@link #DEAD_BUSH_GAIN}. */
    public static int gain(class_2680 state) {
        // Any non-cactus state gets the dead-bush gain, even one canEat would reject, so callers
        // must pass only a block that was actually eaten.
        return state.method_27852(class_2246.field_10029) ? CACTUS_GAIN : DEAD_BUSH_GAIN;
    }

    /** Nearest edible cactus within {@link #REACH} horizontal and {@link #REACH_UP} upward
     *  cells whose column centre lies within 2.5 blocks of the camel, or {@code null}. */
    public static class_2338 reachableCactus(class_7689 camel) {
        class_1937 level = camel.method_37908();
        class_2338 base = camel.method_24515();
        class_2338 best = null;
        double bestDist = Double.MAX_VALUE;
        class_2338.class_2339 cur = new class_2338.class_2339();
        // The scan covers a 5×5 footprint at feet level and 3 above: 5 × 5 × 4 = 100 cells per
        // call.
        for (int dx = -REACH; dx <= REACH; dx++) {
            for (int dz = -REACH; dz <= REACH; dz++) {
                for (int dy = 0; dy <= REACH_UP; dy++) {
                    cur.method_10103(base.method_10263() + dx, base.method_10264() + dy, base.method_10260() + dz);
                    if (isEdibleCactus(level, cur) || (bottomFallback(camel) && isLoneCactus(level, cur))) {
                        // Horizontal distance from the camel to the block centre.
                        double ddx = (cur.method_10263() + 0.5) - camel.method_23317();
                        double ddz = (cur.method_10260() + 0.5) - camel.method_23321();
                        double d2 = ddx * ddx + ddz * ddz;
                        // 6.25 is 2.5 squared. The distance is horizontal only, so cells stacked
                        // in one column tie, and the strict < keeps the first one found, which is
                        // the lowest. A corner cell two blocks out on both axes, seen from a camel
                        // at a block centre, is √8 ≈ 2.83 away and is skipped.
                        if (d2 <= 6.25 && d2 < bestDist) {
                            bestDist = d2;
                            // Copied because the cursor is reused on the next iteration.
                            best = cur.method_10062();
                        }
                    }
                }
            }
        }
        return best;
    }
}
