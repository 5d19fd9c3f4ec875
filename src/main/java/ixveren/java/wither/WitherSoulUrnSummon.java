package ixveren.java.wither;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.btwither.WitherSummonHelper;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/**
 * Bridges a thrown Soul Urn to the btwither mod's Wither summoning. When
 * that mod is not loaded the summon always fails.
 */
public final class WitherSoulUrnSummon {
    private static final String BTWITHER = "btwither";

    private static boolean summoning;
    private static Boolean available;

    private WitherSoulUrnSummon() {
    }

    public static boolean isAvailable() {
        // Looked up on the first call and reused afterwards.
        if (available == null) {
            available = FabricLoader.getInstance().isModLoaded(BTWITHER);
        }
        return available;
    }

    /** True while a summon is in progress. */
    public static boolean isSummoning() {
        return summoning;
    }

    /**
     * Tries to summon the Wither at {@code pos}. Returns true only when a
     * Wither was spawned.
     */
    public static boolean summon(class_3218 world, class_2338 pos) {
        if (!isAvailable()) {
            return false;
        }
        // Raised for the whole call so isSummoning can tell this summon apart; the finally clears
        // it even when the helper throws.
        summoning = true;
        try {
            boolean spawned = WitherSummonHelper.trySpawnTestBaseWither(world, pos);
            if (spawned) {
                BetterThanWolvesTilling.LOGGER.info("[{}] A thrown Soul Urn summoned the Wither at {}.",
                        "better-than-ocelots", pos);
            }
            return spawned;
        } finally {
            summoning = false;
        }
    }
}
