/*
 * Offers three static checks for block-breaking code elsewhere. appliesTo matches a state by its
 * block's registry id against a fixed set, and canHarvest tests the held stack against
 * CeHarvest.PICKAXES. logOnce reports each station and tool outcome the first time it occurs. The
 * only mutable state is the shared set of logged keys.
 */
package ixveren.java;

import ixveren.java.harvest.CeHarvest;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1799;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Mining rule for the brick stations (the brick oven and brick smoker of self_sustainable and
 * this mod's brick blast furnace, plain or mortared): they have stone's hardness and only a
 * pickaxe mines them at a normal pace.
 */
public final class BrickStationMining {

    /** The brick stations, by id, so the other mod's blocks need no link at compile time. */
    private static final Set<class_2960> STATIONS = Set.of(
            class_2960.method_60655("self_sustainable", "oven_brick"),
            class_2960.method_60655("self_sustainable", "smoker_brick"),
            BetterThanWolvesTilling.id("blast_furnace_brick"),
            BetterThanWolvesTilling.id("blast_furnace_brick_mortared"));

    /** Block and outcome pairs already logged. */
    private static final Set<String> LOGGED = ConcurrentHashMap.newKeySet();

    private BrickStationMining() {}

    /** Whether the state is one of the brick stations. */
    public static boolean appliesTo(class_2680 state) {
        // Blocks from an absent mod are never registered, so their ids simply never match.
        return STATIONS.contains(class_7923.field_41175.method_10221(state.method_26204()));
    }

    /** Whether the held stack mines a brick station: any pickaxe. */
    public static boolean canHarvest(class_1799 held) {
        // The empty-stack test comes first, so bare hands never count as a pickaxe.
        return !held.method_7960() && held.method_31573(CeHarvest.PICKAXES);
    }

    /** Logs the first time a station is mined with a qualified, or an unqualified, tool. */
    public static void logOnce(class_2680 state, class_1799 held, boolean qualified) {
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        // The key joins id and outcome, e.g. self_sustainable:oven_brick:pickaxe, so each station
        // logs at most twice. The concurrent set's add returns false for a key already present,
        // which suppresses repeats even across threads.
        if (LOGGED.add(id + (qualified ? ":pickaxe" : ":other"))) {
            BetterThanWolvesTilling.LOGGER.info("[{}] Brick station {} mined with {} - {}.",
                    BetterThanWolvesTilling.MOD_ID, id, class_7923.field_41178.method_10221(held.method_7909()),
                    qualified ? "pickaxe, normal pace" : "no pickaxe, slow");
        }
    }
}
