/*
 * Runs after every server tick. tick walks the online player list and passes each player's hunger
 * manager to clear. clear writes only when saturation is above 0, so a value already at 0 is never
 * rewritten.
 */
package ixveren.java;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1702;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * No saturation from food: a player's saturation is cleared at the end of every server tick, so
 * only the hunger bar itself carries what was eaten.
 */
public final class FoodSaturation {

    private FoodSaturation() {}

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(FoodSaturation::tick);
    }

    static void tick(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            clear(player.method_7344());
        }
    }

    /** Sets saturation to 0 where it is above 0. */
    static void clear(class_1702 hunger) {
        if (hunger.method_7589() > 0f) {
            hunger.method_7581(0f);
        }
    }
}
