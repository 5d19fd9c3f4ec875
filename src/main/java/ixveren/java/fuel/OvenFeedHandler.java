/*
 * Registers a block-use hook that looks up the used block's id and acts only on the two
 * self_sustainable brick stations. On those, it refuses a held stack that vanilla burns as furnace
 * fuel but FuelValues does not list. It then ends the use and tells the player on the server.
 * Every other case passes on. If the table were still empty, every furnace fuel would be refused.
 */
package ixveren.java.fuel;

import ixveren.java.BetterThanWolvesTilling;

import java.util.Set;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2609;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Keeps the brick oven and brick smoker of self_sustainable to their fuel table: using a furnace
 * fuel that is not in {@link FuelValues#ovenTable()} on one of them is refused, while oven fuels
 * and every other item pass on to the station's own handling.
 */
public final class OvenFeedHandler {

    /** The brick stations fed through this hook. */
    public static final Set<class_2960> STATIONS = Set.of(
            class_2960.method_60655("self_sustainable", "oven_brick"),
            class_2960.method_60655("self_sustainable", "smoker_brick"));

    private OvenFeedHandler() {}

    public static void register() {
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            // Stations are matched by registry id, so the hook needs no reference to their block
            // classes.
            class_2960 id = class_7923.field_41175.method_10221(level.method_8320(hit.method_17777()).method_26204());
            if (id == null || !STATIONS.contains(id)) {
                return class_1269.field_5811;
            }
            class_1799 held = player.method_5998(hand);
            if (!refuses(held)) {
                return class_1269.field_5811;
            }
            // The message is sent from the server only, so the player sees it once.
            if (!level.method_8608()) {
                player.method_7353(class_2561.method_43471("message.better-than-ocelots.oven_refuses_fuel"), true);
            }
            // This result ends the use here, so the station never receives the refused fuel.
            return class_1269.field_5814;
        });
        BetterThanWolvesTilling.LOGGER.info("[{}] Brick oven feed hook registered ({} oven fuels).",
                BetterThanWolvesTilling.MOD_ID, FuelValues.ovenTable().size());
    }

    /** A furnace fuel that the oven table does not list. */
    public static boolean refuses(class_1799 stack) {
        // A plank passes because the table lists it. A lava bucket, a furnace fuel missing from
        // the table, is refused. Dirt passes because no furnace burns it.
        return !stack.method_7960() && !FuelValues.isOvenFuel(stack) && class_2609.method_11195(stack);
    }
}
