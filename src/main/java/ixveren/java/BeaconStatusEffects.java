/*
 * Holds no state and hooks nothing into the game; register() only writes one info line to the
 * shared logger, so it can be called any number of times.
 */
package ixveren.java;

/**
 * Beacon status effects. No effect of its own is named for beacons, so this only
 * reports that the beacon layer is active; the base-material rule it has lives in
 * {@link BeaconEffects}.
 */
public final class BeaconStatusEffects {

    private BeaconStatusEffects() {}

    public static void register() {
        BetterThanWolvesTilling.LOGGER.info("[{}] Beacon status effects registered (no extra effects).",
                BetterThanWolvesTilling.MOD_ID);
    }
}
