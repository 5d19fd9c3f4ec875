/*
 * Checks squid spawning through the server tick that SquidSpawning registers, using a 32 by 32
 * pool of water 32 blocks east of a player in the shared overworld. darkPool records existing
 * squids, fills the pool and adds the player; putTheWorldBack empties the pool and removes the
 * player and every squid not in before. The test rebuilds the set of active chunks itself to
 * derive the cap from SquidSpawning's constants.
 */
package ixveren.java;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1477;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * J19: squid spawning, through the server tick {@link SquidSpawning} registers, with a player
 * beside a deep open pool (2x2 chunks, 2 chunks east). The pool, the player and the squids are
 * removed afterwards, so the shared world is left as it was.
 */
class J19SquidSpawningTest {
    static final int X = 19000;
    static MinecraftServer server;
    static class_3218 level;
    static class_3222 player;
    static Set<class_1477> before;

    @BeforeAll
    static void darkPool() {
        server = TestHost.server();
        level = server.method_30002();
        before = Set.copyOf(squids());
        pool(class_2246.field_10382.method_9564());
        player = new class_3222(server, level, "squidwatch");
        player.method_5814(X + 0.5, 64, 0.5);
        level.method_8649(player);
    }

    /** An open pool 20 deep (y 28-47): the sky's light falls by one a water block, so only its depths are dark. */
    static void pool(class_2680 water) {
        // x X+32 to X+63 and z 0 to 31, 2 by 2 chunks, filled from y 28 to 47.
        for (int x = X + 32; x < X + 64; x++) {
            for (int z = 0; z < 32; z++) {
                for (int y = 28; y < 48; y++) level.putBlockStateRaw(new class_2338(x, y, z), water);
            }
        }
    }

    @AfterAll
    static void putTheWorldBack() {
        class_2680 air = class_2246.field_10124.method_9564();
        pool(air);
        player.method_31472();
        squids().stream().filter(s -> !before.contains(s)).forEach(class_1297::method_31472);
    }

    static List<class_1477> squids() {
        // Every squid in the level, copied into a mutable list.
        return new ArrayList<>(level.method_18198(class_1299.field_6114, s -> true));
    }

    @Test
    void squidsSpawnInDarkWaterUnderTheCap() {
        List<class_1477> filler = new ArrayList<>();
        int range = SquidSpawning.activeRange(server);
        Set<Long> active = new java.util.HashSet<>();
        // Collects packed coordinates of every chunk within range of each player for whom
        // method_7325 is false; the set drops duplicates where players' squares overlap.
        for (class_3222 p : level.method_18456()) {
            if (p.method_7325()) continue;
            for (int dx = -range; dx <= range; dx++) {
                for (int dz = -range; dz <= range; dz++) {
                    active.add(net.minecraft.class_1923.method_8331(p.method_31476().field_9181 + dx, p.method_31476().field_9180 + dz));
                }
            }
        }
        // With a range of 8, one player gives 17 by 17, 289 chunks, and the cap is SPAWN_CAP times
        // 289 over CAP_AREA, rounded down.
        int cap = SquidSpawning.SPAWN_CAP * active.size() / SquidSpawning.CAP_AREA;
        // Only squids in active chunks with method_5947 false are counted.
        long counted = squids().stream().filter(s -> !s.method_5947() && active.contains(s.method_31476().method_8324())).count();
        // Tops the count up to one over the cap with squids placed inside the pool.
        for (long i = counted; i <= cap; i++) {
            class_1477 squid = class_1299.field_6114.method_5883(level);
            squid.method_5814(X + 40.5, 44, 8.5);
            level.method_8649(squid);
            filler.add(squid);
        }
        int full = squids().size();
        for (int i = 0; i < 40; i++) ServerHost.tick(server);
        assertEquals(full, squids().size(), "over the cap nothing spawns");

        filler.forEach(class_1297::method_31472);
        int start = squids().size();
        for (int i = 0; i < 400 && squids().size() == start; i++) ServerHost.tick(server);
        List<class_1477> spawned = squids().stream().filter(s -> !before.contains(s)).toList();
        assertFalse(spawned.isEmpty(), "under the cap squids spawn");
        for (class_1477 squid : spawned) {
            class_2338 at = squid.method_24515();
            // The water's top face is at y 48, so y 34 or lower is at least 14 blocks deep.
            assertTrue(SquidSpawning.isSpawnSpot(level, at) && at.method_10264() <= 34, "in water, 14 deep or more: " + at);
            // A squared distance of 576 is 24 blocks.
            assertTrue(squid.method_5649(X + 0.5, 64, 0.5) >= 24 * 24, "not within 24 blocks of the player");
        }
    }
}
