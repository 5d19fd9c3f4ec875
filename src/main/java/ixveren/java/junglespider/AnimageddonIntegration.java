/*
 * Asks the mod loader on the first call whether the mod with id animageddon is loaded, then
 * answers every later call from the cached result.
 */
package ixveren.java.junglespider;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Whether animageddon, which owns the Jungle Spider entity, is loaded. The initializer registers
 * the spider's spawning and spawn egg only when it is.
 */
public final class AnimageddonIntegration {

    /** Boxed so that null means not yet checked; the loader is asked only once. */
    private static Boolean available;

    private AnimageddonIntegration() {}

    public static boolean isAvailable() {
        if (available == null) {
            available = FabricLoader.getInstance().isModLoaded("animageddon");
        }
        // The branch above always fills the field before it is unboxed here.
        return available;
    }
}
