/*
 * Listens for entities loading into server levels and discards any evoker whose method_16482 is
 * not null, logging the position of each one removed. register adds the listener and logs once.
 */
package ixveren.java.raid;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1564;

/**
 * No evokers in raids: an evoker that joins a level as part of a raid is removed at once. Evokers
 * outside raids (mansions) are left alone.
 */
public final class RaidEvokerBan {

    private RaidEvokerBan() {}

    /** Call once; each call adds another load listener. */
    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1564 evoker && evoker.method_16482() != null) {
                // Evokers for which method_16482 returns null are kept.
                evoker.method_31472();
                BetterThanWolvesTilling.LOGGER.info("[{}] Removed a raid evoker at {}.", "better-than-ocelots",
                        evoker.method_24515());
            }
        });
        BetterThanWolvesTilling.LOGGER.info("[{}] Raid evoker ban registered - raids bring no evokers.", "better-than-ocelots");
    }
}
