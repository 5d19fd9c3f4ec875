/*
 * Registering writes one info line, tagged with the mod id, to the shared mod logger; it sets no
 * state and needs no particular call order.
 */
package ixveren.java;

/**
 * Suspicious stew. Only this registration step is named, and nothing else is said
 * about the stew (its milk rule for mooshrooms lives in MooshroomStewMixin), so registering
 * only logs.
 */
public final class SuspiciousStew {

    private SuspiciousStew() {}

    public static void register() {
        BetterThanWolvesTilling.LOGGER.info("[{}] Suspicious stew registered.", BetterThanWolvesTilling.MOD_ID);
    }
}
