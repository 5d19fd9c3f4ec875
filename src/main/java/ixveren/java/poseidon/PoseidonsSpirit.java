/*
 * Only logs, once per call, that Poseidon's Spirit is registered. The class holds no state and
 * cannot be instantiated.
 */
package ixveren.java.poseidon;

import ixveren.java.BetterThanWolvesTilling;

/**
 * Poseidon's Spirit. Nothing names a block, item, attachment or rule for it beyond this
 * registration call, so registering only reports that it is present.
 */
public final class PoseidonsSpirit {

    private PoseidonsSpirit() {}

    public static void register() {
        BetterThanWolvesTilling.LOGGER.info("[{}] Poseidon's Spirit registered.", "better-than-ocelots");
    }
}
