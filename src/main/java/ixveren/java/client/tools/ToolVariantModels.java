/*
 * Only writes one info log line tagged with MOD_ID; it binds nothing and keeps no state, so each
 * further call just logs again.
 */
package ixveren.java.client.tools;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.tools.ToolVariants;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client-only model hook of {@link ToolVariants}. No tool variant is registered, so there is no
 * model to bind; register() only reports that the hook ran.
 */
@Environment(EnvType.CLIENT)
public final class ToolVariantModels {

    private ToolVariantModels() {}

    public static void register() {
        BetterThanWolvesTilling.LOGGER.info("[{}] Tool variant models: none to bind.", BetterThanWolvesTilling.MOD_ID);
    }
}
