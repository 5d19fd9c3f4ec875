package ixveren.java.trident;

import ixveren.java.BetterThanWolvesTilling;

import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1538;
import net.minecraft.class_1665;
import net.minecraft.class_1685;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * A Broken Trident struck by lightning becomes a real trident, planted in the ground where
 * the block stood.
 */
public final class BrokenTridentLightning {

    private static final int STRIKE_RADIUS = 2;
    private static final float STUCK_X_ROT = -90.0F;

    private BrokenTridentLightning() {}

    /** A bolt position queued on entity load and handled at the end of a server tick. */
    private record PendingStrike(class_3218 level, class_2338 pos) { }

    /** Strikes waiting to be handled at the end of the server tick. */
    private static final ConcurrentLinkedQueue<PendingStrike> PENDING = new ConcurrentLinkedQueue<>();

    public static void register() {
        // Bolts are only queued here, and no block changes happen during entity load. The queue is
        // static and shared by every level, so each entry carries its own level.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1538 bolt) {
                PENDING.add(new PendingStrike(world, bolt.method_24515().method_10062()));
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            PendingStrike strike;
            // Drains the whole queue. Entries added while it drains are handled in this same loop.
            while ((strike = PENDING.poll()) != null) {
                reforgeNear(strike.level, strike.pos);
            }
        });

        BetterThanWolvesTilling.LOGGER.info(
            "[{}] Broken Trident lightning hook registered - a struck Broken Trident becomes a real trident, planted in the ground.",
            "better-than-ocelots");
    }

    /**
     * Scan a 5x5x5 box around the bolt; each Broken Trident found in it is removed and a
     * trident is planted in its place.
     */
    private static void reforgeNear(class_1937 level, class_2338 center) {
        // If BrokenTridentContent.register() has not run, the block is null, so there is nothing
        // to match.
        if (BrokenTridentContent.BROKEN_TRIDENT_BLOCK == null) {
            return;
        }

        // The offsets -2..+2 on each axis give a 5x5x5 box, which is 125 positions centred on the
        // bolt.
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-STRIKE_RADIUS, -STRIKE_RADIUS, -STRIKE_RADIUS), center.method_10069(STRIKE_RADIUS, STRIKE_RADIUS, STRIKE_RADIUS))) {
            if (!level.method_8320(pos).method_27852(BrokenTridentContent.BROKEN_TRIDENT_BLOCK)) {
                continue;
            }

            // Reassigning the loop variable does not disturb the iteration, because the for-each
            // keeps its own iterator.
            pos = pos.method_10062();
            // This must come before method_8501. It reads the block state that is about to be
            // replaced.
            level.method_20290(2001, pos, class_2248.method_9507(level.method_8320(pos))); // break vfx
            level.method_8501(pos, class_2246.field_10124.method_9564());
            plantTrident(level, pos);
        }
    }

    /**
     * Spawns a trident upright and at rest at the centre of the given block, then plays a sound.
     */
    private static void plantTrident(class_1937 level, class_2338 pos) {
        // The trident is centred on x and z and sits at the block's bottom. For example, the block
        // (10, 64, -3) gives (10.5, 64, -2.5).
        class_1685 trident = new class_1685(level,
            pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5,
            new class_1799(class_1802.field_8547));
        trident.method_36457(STUCK_X_ROT);
        trident.method_36456(0.0f);
        trident.field_6004 = STUCK_X_ROT; // previous rotation set too, so it does not turn on the first tick
        trident.field_5982 = 0.0f;
        trident.method_18800(0.0, 0.0, 0.0);
        trident.field_7572 = class_1665.class_1666.field_7593; // pickup permission
        level.method_8649(trident);
        level.method_8396(null, pos, class_3417.field_14698, class_3419.field_15245, 1.0f, 1.0f);
    }
}
