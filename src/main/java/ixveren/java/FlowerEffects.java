package ixveren.java;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2320;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_8153;

/**
 * Flowers that act on mobs near players.
 * <ul>
 *   <li><b>Torchflower</b> - sets mobs within range on fire. Sniffers and
 *       fire-immune mobs are left alone.</li>
 *   <li><b>Pitcher plant</b> - hostile mobs within range that have no living
 *       target walk towards it. A mob that touches the plant destroys it.</li>
 * </ul>
 *
 * <p>Both effects run from the server end-tick, once every
 * {@link #SCAN_INTERVAL} ticks.</p>
 */
public final class FlowerEffects {

    /** Search radius for torchflowers. */
    private static final int TORCHFLOWER_RADIUS = 8;
    /** Search radius for pitcher plants. */
    private static final int PITCHER_RADIUS = 16;
    /** How long a torchflower sets a mob on fire. */
    private static final int BURN_SECONDS = 5;
    /** Ticks between scans. */
    private static final int SCAN_INTERVAL = 20;
    /** Mobs within this range of a player are scanned. */
    private static final double PLAYER_RANGE = PITCHER_RADIUS * 3.0;

    /**
     * Never instantiated; the class only holds static hooks.
     */
    private FlowerEffects() {}

    /**
     * Call once. Each call adds another end-tick listener, so both effects would run again on
     * every scan.
     */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // With SCAN_INTERVAL 20, the scan runs on one server tick in twenty. All other ticks
            // return here.
            if (server.method_3780() % SCAN_INTERVAL != 0) return;
            // Every level the server holds is scanned, not only the overworld.
            for (class_3218 level : server.method_3738()) {
                tickLevel(level);
            }
        });
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Torchflower and Pitcher Plant effects registered - "
                        + "torchflowers burn mobs within {} blocks (sniffers exempt), "
                        + "pitcher plants lure hostiles within {}.",
                "better-than-ocelots", TORCHFLOWER_RADIUS, PITCHER_RADIUS);
    }

    private static void tickLevel(class_3218 level) {
        for (class_1657 player : level.method_18456()) {
            // The player's box grown by PLAYER_RANGE on each side, which is 16 * 3.0 = 48 blocks.
            class_238 areaCheck = player.method_5829().method_1014(PLAYER_RANGE);
            // Only mobs passing method_5805 are taken. A mob in range of two players is handled
            // once for each of them in the same scan.
            for (class_1308 mob : level.method_8390(class_1308.class, areaCheck, class_1309::method_5805)) {
                torchflowerTick(level, mob);
                pitcherTick(level, mob);
            }
        }
    }

    // --- torchflower ------------------------------------------------------

    /** Sets the mob on fire when a torchflower is within range. */
    private static void torchflowerTick(class_3218 level, class_1308 mob) {
        // The cheap type checks come first, so exempt mobs never pay for the block search.
        if (mob instanceof class_8153 || mob.method_5753()) return;
        if (findNear(level, mob, TORCHFLOWER_RADIUS, FlowerEffects::isTorchflower) == null) return;
        mob.method_5639(BURN_SECONDS);
    }

    private static boolean isTorchflower(class_2680 state) {
        return state.method_27852(class_2246.field_42734);
    }

    // --- pitcher plant ----------------------------------------------------

    private static void pitcherTick(class_3218 level, class_1308 mob) {
        // Only hostile mobs are lured.
        if (!(mob instanceof class_1569)) return;
        class_2338 pitcher = findNear(level, mob, PITCHER_RADIUS, FlowerEffects::isPitcherPlant);
        if (pitcher == null) return;
        // The plant is two blocks tall; work from its lower half.
        class_2338 lower = lowerHalf(level, pitcher);
        // The lower block's box is joined with the one above and grown by 0.15 on every side. That
        // gives a 1.3 by 2.3 by 1.3 zone, so brushing the side of either half counts.
        class_238 chewZone = new class_238(lower).method_991(new class_238(lower.method_10084())).method_1014(0.15);
        if (mob.method_5829().method_994(chewZone)) {
            destroyPitcher(level, lower);
            // The plant is gone, so there is nothing left to lure towards.
            return;
        }
        // A mob with a living target keeps chasing it instead.
        class_1309 target = mob.method_5968();
        boolean intentElsewhere = target != null && target.method_5805();
        if (!intentElsewhere) {
            // Aims at the middle of the lower block's column.
            mob.method_5942().method_58160(lower.method_10263() + 0.5, lower.method_10264(),
                    lower.method_10260() + 0.5, 0, 1.0);
        }
    }

    private static class_2338 lowerHalf(class_3218 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        // A block without the half property is returned unchanged.
        if (state.method_28498(class_2320.field_10929)
                && state.method_11654(class_2320.field_10929) == class_2756.field_12609) {
            return pos.method_10074();
        }
        return pos;
    }

    private static boolean isPitcherPlant(class_2680 state) {
        return state.method_27852(class_2246.field_43229);
    }

    /** Breaks both halves of the pitcher plant without drops. */
    private static void destroyPitcher(class_3218 level, class_2338 lower) {
        // Read the state before removal, because the 2001 event below is built from it.
        class_2680 state = level.method_8320(lower);
        // 2001: block-break particles and sound
        level.method_20290(2001, lower,
                class_2248.method_9507(state));
        // false: the block is removed without drops.
        level.method_22352(lower, false);
        class_2338 top = lower.method_10084();
        // The top is removed only if it is still a pitcher plant, so an unrelated block above
        // survives.
        if (level.method_8320(top).method_27852(class_2246.field_43229)) {
            level.method_22352(top, false);
        }
    }

    // --- shared -----------------------------------------------------------

    /** First matching loaded block in the cube around the mob (radius 8 is
     *  4913 cells). */
    private static class_2338 findNear(class_3218 level, class_1308 mob, int radius,
                                       Predicate<class_2680> test) {
        // Radius 8 scans 17³ = 4913 cells. Radius 16 scans 33³ = 35937 cells for every hostile mob
        // on each scan.
        class_2338 origin = mob.method_24515();
        class_2338.class_2339 cursor = new class_2338.class_2339();
        // dy is the outermost loop and starts at -radius, so the first match is in the lowest
        // layer that has one, not the nearest.
        for (int dy = -radius; dy <= radius; dy++) {
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    cursor.method_10103(origin.method_10263() + dx, origin.method_10264() + dy, origin.method_10260() + dz);
                    // Unloaded cells are skipped instead of read.
                    if (level.method_8477(cursor) && test.test(level.method_8320(cursor))) {
                        return cursor.method_10062();
                    }
                }
            }
        }
        // null means no match anywhere in the cube, and both callers stop on it.
        return null;
    }
}
