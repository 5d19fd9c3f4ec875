/*
 * isSpiderEyeSuppressed resolves the spider eye block by id on every call. It then scans each
 * loaded chunk that could hold a beacon within the widest possible range and asks layersOf how
 * many full layers stand under every beacon block entity found. It returns at the first beacon
 * whose own range covers the position. The range test compares x and z only, so height never
 * matters, and nothing is cached between calls.
 */
package ixveren.java;

import net.minecraft.class_2248;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2580;
import net.minecraft.class_2586;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

/**
 * Beacon base effects. A beacon standing on a pyramid of Blocks of Spider Eyes
 * ({@code btwr:spider_eye_block}) keeps Jungle Spiders from spawning within its range, which grows
 * with the pyramid as a vanilla beacon's does (10 blocks plus 10 per full layer, whole height).
 */
public final class BeaconEffects {

    private static final class_2960 SPIDER_EYE_BLOCK_ID = class_2960.method_60655("btwr", "spider_eye_block");
    /** Full pyramid layers counted under a beacon. */
    private static final int MAX_LAYERS = 4;
    /** Vanilla beacon range: 10 blocks, plus 10 per layer. */
    private static final int BASE_RANGE = 10;
    private static final int RANGE_PER_LAYER = 10;
    /**
     * 10 + 10 × 4 = 50, the widest range any pyramid can give, used only to bound the chunk
     * search.
     */
    private static final int MAX_RANGE = BASE_RANGE + RANGE_PER_LAYER * MAX_LAYERS;

    private BeaconEffects() {}

    public static void register() {
        BetterThanWolvesTilling.LOGGER.info("[{}] Beacon effects registered - Block of Spider Eyes beacons stop Jungle Spider spawns in range.",
                BetterThanWolvesTilling.MOD_ID);
    }

    /**
     * True if {@code pos} lies within the range of a Block of Spider Eyes beacon (one with at least
     * one full layer of those blocks under it) in a loaded chunk. False when the block is not
     * registered.
     */
    public static boolean isSpiderEyeSuppressed(class_3218 level, class_2338 pos) {
        class_2248 eyes = class_7923.field_41175.method_10223(SPIDER_EYE_BLOCK_ID);
        // A missing id resolves to air; no beacon can be built of it.
        if (eyes == class_2246.field_10124) {
            return false;
        }
        // Shifting right by 4 turns block coordinates into chunk coordinates, rounding down for
        // negatives too: for x = 5 the chunks run from (5 - 50) >> 4 = -3 to (5 + 50) >> 4 = 3.
        int minCx = (pos.method_10263() - MAX_RANGE) >> 4;
        int maxCx = (pos.method_10263() + MAX_RANGE) >> 4;
        int minCz = (pos.method_10260() - MAX_RANGE) >> 4;
        int maxCz = (pos.method_10260() + MAX_RANGE) >> 4;
        for (int cx = minCx; cx <= maxCx; cx++) {
            for (int cz = minCz; cz <= maxCz; cz++) {
                // false: an absent chunk comes back null instead of being loaded.
                class_2791 chunk = level.method_8402(cx, cz, class_2806.field_12803, false);
                // Only a class_2818 exposes the block entity map read below; any other result,
                // null included, is skipped.
                if (!(chunk instanceof class_2818 lc)) continue;
                for (class_2586 be : lc.method_12214().values()) {
                    if (!(be instanceof class_2580)) continue;
                    class_2338 beacon = be.method_11016();
                    int layers = layersOf(level, beacon, eyes);
                    // A beacon without a complete first layer of spider eye blocks suppresses
                    // nothing, whatever else is under it.
                    if (layers == 0) continue;
                    int range = BASE_RANGE + RANGE_PER_LAYER * layers;
                    // The check is a square, not a circle: with 2 layers the range is 30, so a
                    // spot 30 blocks east and 30 north is covered and one 31 away on either axis
                    // is not.
                    if (Math.abs(pos.method_10263() - beacon.method_10263()) <= range
                            && Math.abs(pos.method_10260() - beacon.method_10260()) <= range) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Full layers of {@code block} under the beacon, counted from the top; a gap ends the count. */
    private static int layersOf(class_3218 level, class_2338 beacon, class_2248 block) {
        int layers = 0;
        for (int layer = 1; layer <= MAX_LAYERS; layer++) {
            int y = beacon.method_10264() - layer;
            // Counting stops below the world's minimum height, so a beacon near the bottom counts
            // only the layers that fit.
            if (y < level.method_31607()) break;
            // Layer n is a (2n+1)-by-(2n+1) square n blocks down: 3×3 one below the beacon, up to
            // 9×9 four below.
            for (int x = -layer; x <= layer; x++) {
                for (int z = -layer; z <= layer; z++) {
                    if (!level.method_8320(new class_2338(beacon.method_10263() + x, y, beacon.method_10260() + z))
                            .method_27852(block)) {
                        // Any wrong block returns the layers completed so far: a full layer 1 with
                        // one gap in layer 2 gives 1.
                        return layers;
                    }
                }
            }
            // Recorded only after every block of this layer has matched.
            layers = layer;
        }
        return layers;
    }
}
