/*
 * register() writes one info line to the mod log and registers nothing.
 */
package ixveren.java.vines;

import ixveren.java.BetterThanWolvesTilling;

/**
 * Vine attachment. No rule is named for this class beyond its name, so register()
 * only reports that the hook ran.
 */
public final class VineAttachment {

    private VineAttachment() {}

    public static void register() {
        BetterThanWolvesTilling.LOGGER.info("[{}] Vine attachment: no extra rules registered.", BetterThanWolvesTilling.MOD_ID);
    }
}
