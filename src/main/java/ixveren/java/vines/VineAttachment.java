package ixveren.java.vines;

import ixveren.java.BetterThanWolvesTilling;

/**
 * Vine attachment. The first commit names no rule for this class beyond its name, so register()
 * only reports that the hook ran.
 */
public final class VineAttachment {

    private VineAttachment() {}

    public static void register() {
        BetterThanWolvesTilling.LOGGER.info("[{}] Vine attachment: no extra rules registered.", BetterThanWolvesTilling.MOD_ID);
    }
}
