/*
 * Registers a use-entity handler in its own phase, ordered ahead of the default phase so it runs
 * before default-phase handlers. When a non-spectator player uses a bowl on an adult mooshroom,
 * the handler returns the mooshroom's own interaction result at once. Every other case passes, so
 * later handlers decide.
 */
package ixveren.java.hunger;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1438;
import net.minecraft.class_1802;
import net.minecraft.class_2960;

public final class MilkInteractions {

    private MilkInteractions() {}

    /** Callback phase that runs before the default phase. */
    private static final class_2960 EARLY = BetterThanWolvesTilling.id("milk_early");

    public static void register() {
        UseEntityCallback.EVENT.addPhaseOrdering(EARLY, Event.DEFAULT_PHASE);
        UseEntityCallback.EVENT.register(EARLY,
                (player, level, hand, entity, hitResult) -> {
                    if (!(entity instanceof class_1438 shroom)
                            || player.method_7325() || shroom.method_6109()) {
                        // Passing leaves spectators, babies and non-mooshrooms to the other
                        // handlers.
                        return class_1269.field_5811;
                    }
                    if (player.method_5998(hand).method_31574(class_1802.field_8428)) {
                        // A bowl on an adult mooshroom goes straight to the mooshroom's own interaction.
                        return shroom.method_5992(player, hand);
                    }
                    return class_1269.field_5811;
                });
    }
}
