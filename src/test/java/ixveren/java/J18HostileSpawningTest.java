/*
 * Runs real server ticks near one player in the shared overworld to check hostile spawning,
 * despawning and tracking. floorAndPlayer clears earlier players and monsters, records what
 * remains in before, lays the stone floor, sets midnight and adds the player; putTheWorldBack
 * undoes each step. The tests use before to tell newly spawned monsters from those already
 * present, and each removes the entities it made. All of them depend on that shared setup, so
 * JUnit's BeforeAll and AfterAll order matters.
 */
package ixveren.java;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1542;
import net.minecraft.class_1621;
import net.minecraft.class_1642;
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
 * J18: hostile spawning, despawning and tracking as the server ticks them, with a player beside a
 * stone floor (4x4 chunks, 2 chunks east) in the overworld's plains. The floor, the player and the
 * monsters the spawner made are removed afterwards, so the shared world is left as it was.
 */
class J18HostileSpawningTest {
    /**
     * The player stands at X; the floor starts 32 blocks east of it.
     */
    static final int X = 18500;
    static MinecraftServer server;
    static class_3218 level;
    static Set<class_1297> before;
    static class_3222 player;
    static long dayTime;

    @BeforeAll
    static void floorAndPlayer() {
        server = TestHost.server();
        level = server.method_30002();
        // Players and monsters that earlier test classes left behind would widen the counted area.
        entities().stream().filter(e -> e instanceof class_3222 || e.method_5864().method_5891() == class_1311.field_6302)
                .forEach(class_1297::method_31472);
        // Taken after the cleanup, so only entities still present count as old.
        before = Set.copyOf(entities());
        floor(class_2246.field_10340.method_9564());
        dayTime = level.method_8532();
        level.method_29199(18000L); // midnight: monsters spawn only in the dark
        player = new class_3222(server, level, "spawnwatch");
        // y 61 puts the player one block above the floor's level of y 60.
        player.method_5814(X + 0.5, 61, 0.5);
        level.method_8649(player);
    }

    static void floor(class_2680 state) {
        // x from X+32 to X+95 and z from 0 to 63, a 64 by 64 area of 4 by 4 chunks.
        for (int x = X + 32; x < X + 96; x++) {
            for (int z = 0; z < 64; z++) level.putBlockStateRaw(new class_2338(x, 60, z), state);
        }
    }

    @AfterAll
    static void putTheWorldBack() {
        floor(class_2246.field_10124.method_9564());
        level.method_29199(dayTime);
        player.method_31472();
        // The tick after the player's removal lets it be processed before new monsters are
        // cleared.
        ServerHost.tick(server);
        entities().stream().filter(e -> !before.contains(e) && e.method_5864().method_5891() == class_1311.field_6302)
                .forEach(class_1297::method_31472);
    }

    static List<class_1297> entities() {
        // Copied into a list so callers can filter it and then remove entities without touching
        // the level's live collection.
        return StreamSupport.stream(level.method_27909().spliterator(), false).collect(Collectors.toList());
    }

    static long surfaceMonsters() {
        // Counts only entities MonsterSpawning puts toward its cap that also stand under open sky.
        return entities().stream().filter(e -> MonsterSpawning.appliesToCap(e)
                && MonsterSpawning.underSky(level, e.method_24515())).count();
    }

    static class_1642 zombie(double x, double z) {
        class_1642 zombie = class_1299.field_6051.method_5883(level);
        zombie.method_5814(x, 61, z);
        level.method_8649(zombie);
        return zombie;
    }

    @Test
    void noSurfaceSpawnsOverTheCapAndSpawnsResumeOnTheFloorBelowIt() {
        // Integer arithmetic: a cap of 10, 200 squares and an area of 100 give 20.
        int cap = MonsterSpawning.SURFACE_CAP * MonsterSpawning.squares(level, MonsterSpawning.CAP_RADIUS).size()
                / MonsterSpawning.CAP_AREA;
        List<class_1642> filler = new ArrayList<>();
        // Adds zombies on the floor until the count is one over the cap; starting at 18 with cap
        // 20, n runs 18 to 20 and adds 3, reaching 21.
        for (long n = surfaceMonsters(); n <= cap; n++) filler.add(zombie(X + 60.5, 30.5));
        long full = surfaceMonsters();
        for (int i = 0; i < 40; i++) ServerHost.tick(server);
        assertEquals(full, surfaceMonsters(), "a full surface cap spawns nothing");

        filler.forEach(class_1297::method_31472);
        long start = surfaceMonsters();
        // Ticks until the count changes or 400 ticks pass.
        for (int i = 0; i < 400 && surfaceMonsters() == start; i++) ServerHost.tick(server);
        assertTrue(surfaceMonsters() > start, "below the cap the plains' monsters spawn");
        List<class_1297> spawned = entities().stream().filter(e -> !before.contains(e) && MonsterSpawning.appliesToCap(e)).toList();
        // A squared distance of at least 576 means 24 blocks or more from the player; the block
        // below each monster must be the stone floor.
        assertTrue(spawned.stream().allMatch(e -> e.method_5649(X + 0.5, 61, 0.5) >= 24 * 24
                && level.method_8320(e.method_24515().method_10074()).method_27852(class_2246.field_10340)),
                "on the stone floor, never within 24 blocks of the player: " + spawned);
    }

    @Test
    void noMonsterSpawnsOnTheFloorLitByDay() {
        Set<class_1297> earlier = Set.copyOf(entities());
        // Time 6000 for 200 ticks; the finally returns to midnight for the tests that follow.
        level.method_29199(6000L);
        try {
            for (int i = 0; i < 200; i++) ServerHost.tick(server);
        } finally {
            level.method_29199(18000L);
        }
        // Any monster missing from the earlier snapshot would have spawned in daylight.
        assertEquals(List.of(), entities().stream().filter(e -> !earlier.contains(e)
                && e.method_5864().method_5891() == class_1311.field_6302).toList(), "light 15 at noon");
    }

    /** Stone (or air) floors north of the player, 30 and 60 blocks above the world's bottom (both below y 40). */
    static void slimeFloors(class_2680 state) {
        // x X+16 to X+127 and z -112 to -1, at the world's bottom plus 30 and plus 60.
        for (int x = X + 16; x < X + 128; x++) {
            for (int z = -112; z < 0; z++) {
                for (int y : new int[] {30, 60}) level.putBlockStateRaw(new class_2338(x, level.method_31607() + y, z), state);
            }
        }
    }

    @Test
    void slimesSpawnOnlyBelowFortyBlocksAboveTheWorldsBottom() {
        slimeFloors(class_2246.field_10340.method_9564());
        List<class_1297> slimes = List.of();
        for (int i = 0; i < 3000 && slimes.size() < 3; i++) {
            ServerHost.tick(server);
            // other monsters would fill the caps
            entities().stream().filter(e -> !before.contains(e) && e != player && !(e instanceof class_1621)
                    && e.method_5864().method_5891() == class_1311.field_6302).forEach(class_1297::method_31472);
            slimes = entities().stream().filter(e -> e instanceof class_1621).toList();
        }
        // The floors go before the asserts, so a failure leaves none behind.
        slimeFloors(class_2246.field_10124.method_9564());
        slimes.forEach(class_1297::method_31472);
        assertTrue(slimes.size() >= 3, "slimes spawn: " + slimes);
        // A slime standing on the lower floor, at bottom plus 30, has its block position at bottom
        // plus 31.
        assertTrue(slimes.stream().allMatch(e -> e.method_24515().method_10264() == level.method_31607() + 31),
                "only on the lower floor: " + slimes);
    }

    @Test
    void monsterFarFromPlayersDespawnsAtOnceAndMobsAreSeenFarther() {
        // far is 300 blocks east, near 100, kept 300 but made persistent, and seen 180.
        class_1642 far = zombie(X + 300.5, 0.5);
        class_1642 near = zombie(X + 100.5, 0.5);
        class_1642 kept = zombie(X + 300.5, 2.5);
        kept.method_5971();
        class_1642 seen = zombie(X + 180.5, 4.5);
        seen.method_5971();
        class_1542 item = class_1299.field_6052.method_5883(level);
        item.method_5814(X + 100.5, 61, 6.5);
        level.method_8649(item);
        for (int i = 0; i < 20; i++) ServerHost.tick(server);
        // 20 ticks suffice for the zombie beyond 128 blocks to go at once.
        assertTrue(far.method_31481(), "beyond 128 blocks of every player");
        assertFalse(near.method_31481());
        assertFalse(kept.method_31481(), "a persistent mob stays");
        // seen, 180 blocks away, is tracked to the player; the item about 100 blocks away is not.
        assertTrue(level.method_14178().field_17254.watchers(seen).contains(player), "a mob is tracked to 192 blocks");
        assertFalse(level.method_14178().field_17254.watchers(item).contains(player), "other entities keep their range");
        List.of(near, kept, seen, item).forEach(class_1297::method_31472);
    }
}
