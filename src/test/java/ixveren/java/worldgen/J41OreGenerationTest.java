/*
 * Builds a new overworld set to plains, puts a player at the centre of chunk 0, 0 with simulation
 * distance 2, ticks it, and then scans the 5 by 5 chunks around the player. The scan checks that
 * each ore or layer stays inside its allowed heights and that its count is plausible. A timed run
 * of 20 ticks guards the tick pace. The second test uses the server's main level. There a joined
 * player cannot break debris until a Wither the player kills sets the unlock statistic, and every
 * sync is counted through sentTo.
 */
package ixveren.java.worldgen;

import ixveren.java.AncientDebrisUnlockStat;
import ixveren.java.TestHost;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1528;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;


import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeout;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J41: ore generation and the debris unlock. In an overworld of plains whose new chunks get the plain
 * terrain as a player loads them, the iron band puts small iron veins only in
 * 64-79 in about one chunk in six, the overworld debris one piece in the bottom 16 layers in about
 * one in ten, and the tuff layer turns the stone of 0-7 to tuff; with mob spawning on, the world ticks
 * at a usable pace. A Wither kill unlocks ancient
 * debris for the player, recorded as a statistic and synced when a Wither dies or they join.
 */
class J41OreGenerationTest {
    /** The chunks within 2 of chunk 0, 0: those the player standing there loads at simulation distance 2. */
    private static int count(class_3218 world, class_2248 block, int from, int to, int min, int max) {
        int n = 0;
        // x and z run from -32 to 47, 80 blocks each way, which covers chunks -2 to 2, the 25
        // chunks the test counts on. Every matching block is counted. One found outside min..max
        // fails at once with its coordinates, so scanning a layer or two past the allowed band
        // catches anything that leaks out of it.
        for (int x = -32; x < 48; x++)
            for (int z = -32; z < 48; z++)
                for (int y = from; y <= to; y++) {
                    if (!world.method_8320(new class_2338(x, y, z)).method_27852(block)) continue;
                    n++;
                    assertTrue(y >= min && y <= max, x + " " + y + " " + z);
                }
        return n;
    }

    @Test
    void aPlayerLoadingNewChunksFindsTheIronBandDebrisAndTuffInGeneratedStone() {
        MinecraftServer server = TestHost.server();
        class_3218 world = new class_3218(server, class_1937.field_25179);
        world.generateTerrain(true);
        world.setBiome(server.method_30611().<class_1959>method_30530(class_7924.field_41236)
                .method_40290(class_5321.method_29179(class_7924.field_41236, class_2960.method_60656("plains"))));
        class_3222 player = new class_3222(server, world, "t41_explorer");
        // At 8.5, 71, 8.5 the player stands inside chunk 0, 0 (blocks 0 to 15), so the chunks
        // within 2 of it are exactly the -32..47 square that count scans.
        player.method_5814(8.5, 71, 8.5);
        world.method_8649(player);
        // The server's distance is saved before it is set to 2 and restored in finally, so the
        // change does not outlast this test even when the timeout fails.
        int distance = server.method_3760().method_38651();
        server.method_3760().method_38650(2);
        try {
            // This first tick runs outside assertTimeout, so whatever it costs is not counted
            // against the 10-second limit for the next 20 ticks.
            world.method_18765(() -> true);
            // with mob spawning on (the world's default), the next 20 ticks keep a usable pace
            assertTimeout(java.time.Duration.ofSeconds(10), () -> {
                for (int i = 0; i < 20; i++) world.method_18765(() -> true);
            }, "20 ticks with mob spawning on");
        } finally {
            server.method_3760().method_38650(distance);
        }
        // 25 is the 5 by 5 chunks that count scans; every bound below is derived from it.
        int chunks = 25;
        // Scanning 63 to 80 puts one layer past each edge of the allowed band, so stray ore there
        // fails count. The upper bound is half the ore that a full vein in all 25 chunks would
        // give, far above about one vein in six chunks.
        int ore = count(world, class_2246.field_10212, 63, 80, IronBandOreGen.BAND_MIN, IronBandOreGen.BAND_MAX);
        assertTrue(ore >= 1 && ore <= chunks * IronBandOreGen.VEIN_SIZE / 2, ore + " iron ore");
        // If BAND is the 16 layers the class doc names, the allowed range is -64 to -49 while the
        // scan reaches -47. At most 25 / 3 = 8 pieces pass (integer division), against about 2.5
        // expected at one in ten chunks.
        int debris = count(world, class_2246.field_22109, -64, -47, -64, -64 + AncientDebrisOverworldGen.BAND - 1);
        assertTrue(debris >= 1 && debris <= chunks / 3, debris + " debris");
        // The scan covers y 0 to 8 but allows only 0 to 7, so tuff on layer 8 fails. More than 25
        // * 16 * 16 * 8 / 2 = 25600 of the 51200 blocks in layers 0 to 7 must be tuff.
        assertTrue(count(world, class_2246.field_27165, 0, 8, 0, 7) > chunks * 16 * 16 * 8 / 2, "tuff layer");
        assertEquals(0, count(world, class_2246.field_10340, 0, 7, 0, 7), "no stone left in it (the monster rooms aside)");
    }

    @Test
    void aWitherKillUnlocksDebrisAndIsSynced() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_3222 player = new class_3222(server, level, "t41_wither_slayer");
        server.method_3760().connect(player);
        try {
            assertFalse(AncientDebrisUnlockStat.isUnlocked(player));
            // The join must have sent exactly one sync. That count is kept as the baseline, so the
            // Wither's death has to add exactly one more.
            int sent = player.method_14248().sentTo.size();
            assertEquals(1, sent, "synced on join");
            // The debris is placed at 41_900, far from the positions the other tests use.
            class_2338 debris = new class_2338(41_900, 64, 41_900);
            level.method_8652(debris, class_2246.field_22109.method_9564(), 3);
            player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8377));
            // holdAttack's 300-tick cap is well above what the same pickaxe needs once unlocked
            // (30 * 30 / 8 = 112.5, so tick 113). A result of -1 here therefore comes from the
            // lock, not from the cap.
            assertEquals(-1, TestHost.holdAttack(player, debris, 300), "a locked player never breaks debris");
            class_1528 wither = class_1299.field_6119.method_5883(level);
            // 1000 damage from a source tied to the player kills the Wither in one hit, and the
            // statistic check below shows the kill is credited to this player.
            wither.method_5643(level.method_48963().method_48802(player), 1000.0F);
            assertEquals(1, player.method_14248().method_15025(class_3468.field_15419.method_14956(AncientDebrisUnlockStat.ID)));
            assertEquals(sent + 1, player.method_14248().sentTo.size(), "synced when the Wither dies");
            assertTrue(AncientDebrisUnlockStat.isUnlocked(player));
            // unlocked, a diamond pickaxe (speed 8) breaks debris (hardness 30) at 8 / 30 / 30 a tick
            assertEquals(113, TestHost.holdAttack(player, debris, 300));
        } finally {
            // This runs even when an assertion fails, so the player does not stay in the server's
            // list or its level for later tests.
            server.method_3760().method_14571().remove(player);
            player.method_31472();
        }
    }
}
