/*
 * Copies every loaded armadillo's rolled-up state into an attachment at the end of each server
 * tick, walking all worlds and their entities. register() installs the listener, and sync()
 * compares the live state with the stored flag. It writes only when they differ, so an unchanged
 * armadillo costs one read per tick.
 */
package ixveren.java.scute;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_9069;

/**
 * Mirrors each armadillo's rolled-up state into {@link ModAttachments#ARMADILLO_ROLLED} every
 * server tick, so tracking clients see it. The attachment is written only when it changes.
 */
public final class ArmadilloRollUp {

    private ArmadilloRollUp() {}

    /** Call once; each call adds another tick listener. */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3218 level : server.method_3738()) {
                for (class_1297 entity : level.method_27909()) {
                    if (entity instanceof class_9069 armadillo) {
                        sync(armadillo);
                    }
                }
            }
        });
        BetterThanWolvesTilling.LOGGER.info("[{}] Armadillo roll-up state registered.", "better-than-ocelots");
    }

    /** Writes the rolled-up flag when it differs from the armadillo's state. */
    public static void sync(class_9069 armadillo) {
        boolean rolled = armadillo.method_55723();
        // A missing attachment reads as false, so an armadillo that has never rolled stores
        // nothing until it first rolls.
        if (armadillo.getAttachedOrElse(ModAttachments.ARMADILLO_ROLLED, false) != rolled) {
            armadillo.setAttached(ModAttachments.ARMADILLO_ROLLED, rolled);
        }
    }
}
