/*
 * Every twenty server ticks, walks each level's entities and syncs a hunting mark on living
 * phantoms with whether it is a full-moon night. On such nights, a phantom that lacks a living
 * target is pointed at the nearest eligible player. isHuntingNight is the single test that both
 * the mark and the targeting rest on.
 */
package ixveren.java.phantom;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1593;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

/**
 * Phantoms hunt by the moon: on a full-moon night every phantom is marked hunting
 * ({@link ModAttachments#PHANTOM_HUNT}) and a hunting phantom with no living target goes for the
 * nearest player within {@link #HUNT_RANGE} blocks. The mark is cleared at any other time.
 */
public final class MoonPhantoms {

    /** Ticks between two passes over the phantoms. */
    private static final int SCAN_INTERVAL = 20;
    /** How far a hunting phantom looks for a player, in blocks. */
    public static final double HUNT_RANGE = 64.0D;
    /** Moon phase 0 is the full moon. */
    private static final int FULL_MOON = 0;

    private MoonPhantoms() {}

    /** Call once; each call adds another tick listener. */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Passes run on ticks 0, 20, 40 and so on; ticks 1 to 19 return at once.
            if (server.method_3780() % SCAN_INTERVAL != 0) return;
            for (class_3218 level : server.method_3738()) {
                tickLevel(level);
            }
        });
        BetterThanWolvesTilling.LOGGER.info("[{}] Moon phantoms registered - phantoms hunt players on full-moon nights.",
                "better-than-ocelots");
    }

    /** True on a full-moon night in {@code level}. */
    public static boolean isHuntingNight(class_3218 level) {
        // Both conditions must hold: phase 0 outside the night, or night in any other phase, is
        // not a hunting night.
        return level.method_23886() && level.method_30273() == FULL_MOON;
    }

    private static void tickLevel(class_3218 level) {
        boolean hunting = isHuntingNight(level);
        for (class_1297 entity : level.method_27909()) {
            if (!(entity instanceof class_1593 phantom) || !phantom.method_5805()) continue;
            // An unmarked phantom reads as false, so on ordinary nights nothing is written. The
            // mark is written only when it changes.
            if (phantom.getAttachedOrElse(ModAttachments.PHANTOM_HUNT, false) != hunting) {
                phantom.setAttached(ModAttachments.PHANTOM_HUNT, hunting);
            }
            if (!hunting) continue;
            class_1309 target = phantom.method_5968();
            // A phantom that already has a living target keeps it.
            if (target != null && target.method_5805()) continue;
            class_1657 player = level.method_18460(phantom, HUNT_RANGE);
            // Only the single nearest player within 64 blocks is considered. If that player is in
            // creative or method_7325 is true for them, the phantom stays without a target until a
            // later pass.
            if (player != null && !player.method_7337() && !player.method_7325()) {
                phantom.method_5980(player);
            }
        }
    }
}
