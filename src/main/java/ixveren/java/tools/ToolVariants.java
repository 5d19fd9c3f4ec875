/*
 * Only a hook: register() writes one log line and registers nothing.
 */
package ixveren.java.tools;

import ixveren.java.BetterThanWolvesTilling;

/**
 * Tool variants. No variant is named for this class beyond its name (the client
 * side has its own model hook), so register() only reports that the hook ran.
 */
public final class ToolVariants {

    private ToolVariants() {}

    public static void register() {
        BetterThanWolvesTilling.LOGGER.info("[{}] Tool variants: none registered.", BetterThanWolvesTilling.MOD_ID);
    }
}
