/*
 * Adds a server tick listener that walks every level's entities and raises the possession timer of
 * each living possessed one. The timer that Possession.possess sets to 0 therefore measures the
 * ticks the creature has been held while loaded.
 */
package ixveren.java.possession;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_3218;

/**
 * Possessed creatures over time: every server tick each loaded possessed creature's
 * {@link ModAttachments#POSSESSION_TIMER} goes up by one, so it tells how long the spirit has
 * held it.
 */
public final class PossessedCreatures {

    private PossessedCreatures() {}

    /** Call once; each call adds another tick listener. */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3218 level : server.method_3738()) {
                tickLevel(level);
            }
        });
        BetterThanWolvesTilling.LOGGER.info("[{}] Possessed creatures registered.", "better-than-ocelots");
    }

    private static void tickLevel(class_3218 level) {
        for (class_1297 entity : level.method_27909()) {
            // Dead and unpossessed entities are left unchanged. A creature possessed 40 ticks ago
            // and loaded throughout reads 40.
            if (entity.method_5805() && Possession.isPossessed(entity)) {
                // A missing timer reads as 0, so the first increment stores 1.
                entity.setAttached(ModAttachments.POSSESSION_TIMER,
                        entity.getAttachedOrElse(ModAttachments.POSSESSION_TIMER, 0) + 1);
            }
        }
    }
}
