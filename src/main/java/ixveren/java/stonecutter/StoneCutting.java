/*
 * Only a hook with no rule: register() logs one line and changes nothing, so its place in start-up
 * does not matter.
 */
package ixveren.java.stonecutter;

import ixveren.java.BetterThanWolvesTilling;

/**
 * Stone cutting with the stonecutter as a machine (a powered stonecutter cuts the block in
 * front of it, as the saw does with wood). The cutting itself belongs to the mod that powers the
 * stonecutter; this class has no rule of its own, so register() only
 * reports that the hook ran.
 */
public final class StoneCutting {

    private StoneCutting() {}

    public static void register() {
        BetterThanWolvesTilling.LOGGER.info("[{}] Stone cutting: no extra rules registered.", BetterThanWolvesTilling.MOD_ID);
    }
}
