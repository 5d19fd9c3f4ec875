/*
 * Answers whether a soul-holding block entity with stored souls lies near a position. It walks the
 * loaded chunks that a cube of the given range touches and tests each holder's position axis by
 * axis. register only logs.
 */
package ixveren.java.possession;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2818;

/**
 * Sources of possession: a block entity holding souls ({@link SoulHolder} with stored souls, such
 * as a BWT mechanical hopper) is a possession emitter. Trusted ocelots sense one nearby
 * ({@code OcelotTrust}).
 */
public final class PossessionSources {

    private PossessionSources() {}

    public static void register() {
        BetterThanWolvesTilling.LOGGER.info("[{}] Possession sources registered (soul-holding block entities emit possession).",
                "better-than-ocelots");
    }

    /**
     * True if a soul-holding block entity with at least one stored soul lies within {@code range}
     * blocks of {@code pos} (a cube, each axis). Only chunks already loaded are looked at.
     */
    public static boolean emitterWithin(class_1937 level, class_2338 pos, int range) {
        // The arithmetic shift rounds down, negatives included. For x = -5 and range 10 the span
        // runs from -15 >> 4 = -1 to 5 >> 4 = 0, so chunks -1 and 0.
        int minCx = (pos.method_10263() - range) >> 4;
        int maxCx = (pos.method_10263() + range) >> 4;
        int minCz = (pos.method_10260() - range) >> 4;
        int maxCz = (pos.method_10260() + range) >> 4;
        for (int cx = minCx; cx <= maxCx; cx++) {
            for (int cz = minCz; cz <= maxCz; cz++) {
                // false: an absent chunk comes back null instead of being loaded.
                class_2791 chunk = level.method_8402(cx, cz, class_2806.field_12803, false);
                // A null chunk, or one that is not a class_2818, is skipped.
                if (!(chunk instanceof class_2818 lc)) continue;
                for (class_2586 be : lc.method_12214().values()) {
                    // Any other block entity is ignored, and so is a holder with zero or fewer
                    // stored souls.
                    if (!(be instanceof SoulHolder holder) || holder.btwo$storedSouls() <= 0) continue;
                    class_2338 at = be.method_11016();
                    // Each axis is tested on its own, so at range 8 a holder 8 blocks east and 3
                    // blocks down still counts. The search stops at the first match.
                    if (Math.abs(at.method_10263() - pos.method_10263()) <= range
                            && Math.abs(at.method_10264() - pos.method_10264()) <= range
                            && Math.abs(at.method_10260() - pos.method_10260()) <= range) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
