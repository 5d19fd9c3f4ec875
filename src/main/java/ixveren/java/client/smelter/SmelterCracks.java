/*
 * A client tick counter runs a scan every INTERVAL ticks over the cube of blocks within RANGE of
 * the player. Each soul lava block whose neighbour on a side is solid and holds no fluid spawns
 * one smoke particle for each such side, at the top of the face they share. The counter is static
 * and shared, so the scans keep the same rhythm whichever world is loaded.
 */
package ixveren.java.client.smelter;

import ixveren.java.smelter.SoulLavaFluid;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_638;

/**
 * Client-only. Soul lava in a smelter pool smokes through the cracks of its ring: every
 * {@link #INTERVAL} ticks, wherever soul lava near the player touches a solid block beside it, a
 * wisp of smoke rises from the joint between the two.
 */
@Environment(EnvType.CLIENT)
public final class SmelterCracks {
    /** Ticks between two passes. */
    public static final int INTERVAL = 10;
    /** Blocks around the player that are looked at. */
    public static final int RANGE = 8;

    /**
     * Counts client ticks since registration; it is not reset when the world changes.
     */
    private static int ticks;

    private SmelterCracks() {}

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With INTERVAL 10 the scan runs on ticks 10, 20, 30 and so on, twice a second at 20
            // ticks per second.
            if (++ticks % INTERVAL == 0) {
                tick(client);
            }
        });
    }

    private static void tick(class_310 client) {
        class_638 level = client.field_1687;
        // No world, no player or an unregistered soul lava block means there is nothing to scan.
        if (level == null || client.field_1724 == null || SoulLavaFluid.BLOCK == null) {
            return;
        }
        class_2338 centre = client.field_1724.method_24515();
        // With RANGE 8 this is 17 × 17 × 17 = 4913 positions per pass. pos is only read inside the
        // loop and is never stored.
        for (class_2338 pos : class_2338.method_10097(centre.method_10069(-RANGE, -RANGE, -RANGE),
                centre.method_10069(RANGE, RANGE, RANGE))) {
            if (!level.method_8320(pos).method_27852(SoulLavaFluid.BLOCK)) {
                continue;
            }
            // Covers each direction in field_11062; the joint position uses only the side's x and
            // z offsets.
            for (class_2350 side : class_2350.class_2353.field_11062) {
                class_2680 wall = level.method_8320(pos.method_10093(side));
                // Air is skipped, and so is any block whose fluid state is not empty, such as more
                // lava or water, so only dry solid walls smoke.
                if (wall.method_26215() || !wall.method_26227().method_15769()) {
                    continue;
                }
                // The joint: the middle of the face the lava shares with the wall, at the surface.
                double x = pos.method_10263() + 0.5 + side.method_10148() * 0.5;
                double z = pos.method_10260() + 0.5 + side.method_10165() * 0.5;
                // The particle starts at the top of the lava block (y + 1.0) and rises at 0.04
                // with no sideways drift.
                level.method_8406(class_2398.field_11251, x, pos.method_10264() + 1.0, z, 0.0, 0.04, 0.0);
            }
        }
    }
}
