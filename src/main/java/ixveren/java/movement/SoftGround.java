/*
 * Gives a walking speed factor from the block an entity stands in or on. A small fixed set of ids
 * marks soft ground, and factorFor checks the block at the feet before the one below. register
 * only announces the rule in the log.
 */
package ixveren.java.movement;

import ixveren.java.BetterThanWolvesTilling;

import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Soft ground slows everything that walks on it: sand, red sand, gravel, farmland, mud and snow
 * blocks give a speed factor of {@link #FACTOR}; any other ground gives 1 (no change).
 */
public final class SoftGround {

    /** Speed factor on soft ground. */
    public static final float FACTOR = 0.8f;

    /** The soft blocks, by vanilla id. */
    private static final Set<class_2960> SOFT = Set.of(
            class_2960.method_60656("sand"), class_2960.method_60656("red_sand"), class_2960.method_60656("gravel"),
            class_2960.method_60656("farmland"), class_2960.method_60656("mud"), class_2960.method_60656("snow_block"));

    private SoftGround() {}

    public static void register() {
        BetterThanWolvesTilling.LOGGER.info("[{}] Soft ground registered - sand, gravel, farmland, mud and snow slow walkers to {}x.",
                BetterThanWolvesTilling.MOD_ID, FACTOR);
    }

    /**
     * The speed factor for the entity: the block at its feet counts when it is soft (farmland and
     * mud are lower than a full block), else the block below its feet.
     */
    public static float factorFor(class_1297 entity) {
        // On a full block such as sand the feet position is the air above it, so this check misses
        // and the block below decides. On a lower block such as farmland the feet lie inside it,
        // so this check matches.
        class_2338 feet = entity.method_24515();
        class_2680 at = entity.method_37908().method_8320(feet);
        if (isSoft(at)) {
            return FACTOR;
        }
        class_2680 below = entity.method_37908().method_8320(feet.method_10074());
        return isSoft(below) ? FACTOR : 1.0f;
    }

    private static boolean isSoft(class_2680 state) {
        // Matching is by registry id, so only those exact ids count, and any other block, air
        // included, gives false.
        return SOFT.contains(class_7923.field_41175.method_10221(state.method_26204()));
    }
}
