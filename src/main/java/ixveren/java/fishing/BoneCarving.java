/*
 * register writes one info line tagged with the mod id; the private constructor keeps the class
 * from being instantiated, and it holds no state.
 */
package ixveren.java.fishing;

import ixveren.java.BetterThanWolvesTilling;

/**
 * Bone carving, part of the fishing content. Only this registration step is named
 * and gives no recipe, item or rule for it, so registering only logs.
 */
public final class BoneCarving {

    private BoneCarving() {}

    public static void register() {
        BetterThanWolvesTilling.LOGGER.info("[{}] Bone carving registered.", BetterThanWolvesTilling.MOD_ID);
    }
}
