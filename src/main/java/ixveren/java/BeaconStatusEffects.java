package ixveren.java;

/**
 * Beacon status effects. The first commit names no effect of its own for beacons, so this only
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
