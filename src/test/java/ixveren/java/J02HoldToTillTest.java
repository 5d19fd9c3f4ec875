package ixveren.java;

import ixveren.java.sparse.SparseGrass;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J02: hold-to-till as a player meets it. BlockStateBaseMixin sets the break progress of tillable
 * ground from the held hoe; when the hold finishes the server breaks the block, and the break
 * listener the initializer registered tills one step instead: grass to dirt, dirt to farmland.
 */
class J02HoldToTillTest {

    private static class_3222 playerHolding(MinecraftServer server, class_1799 stack, String name) {
        class_3222 player = new class_3222(server, server.method_30002(), name);
        player.method_6122(class_1268.field_5808, stack);
        return player;
    }

    @Test
    void holdingAHoeTillsGrassToDirtThenFarmland() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_2338 pos = new class_2338(2000, 64, 2000);
        level.method_8652(pos, class_2246.field_10219.method_9564(), 3);
        class_1799 hoe = new class_1799(class_1802.field_8609);
        class_3222 player = playerHolding(server, hoe, "t6_tiller");

        // The woven bts$hoeTillProgress: an iron hoe tills grass in 2 s, so 1/40 per tick.
        assertEquals(1f / 40f, level.method_8320(pos).method_26165(player, level, pos), 1e-6);

        assertFalse(player.field_13974.method_14266(pos), "the break is turned into a till");
        assertTrue(level.method_8320(pos).method_27852(class_2246.field_10566), "grass -> dirt");
        player.field_13974.method_14266(pos);
        assertTrue(level.method_8320(pos).method_27852(class_2246.field_10362), "dirt -> farmland");
        assertEquals(2, hoe.method_7919(), "one point of damage per step");
    }

    @Test
    void tillTimeFollowsTheToolAndEfficiency() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_2338 pos = new class_2338(2010, 64, 2000);
        level.method_8652(pos, class_2246.field_10219.method_9564(), 3);
        java.util.function.Function<class_1799, Float> progress = stack ->
                level.method_8320(pos).method_26165(playerHolding(server, stack, "t6_timer"), level, pos);
        assertEquals(1f / 20f, progress.apply(new class_1799(class_1802.field_22026)), 1e-6, "netherite hoe: 1 s");
        assertEquals(1f / 30f, progress.apply(new class_1799(class_1802.field_8303)), 1e-6, "golden hoe: 1.5 s");
        assertEquals(1f / 40f, progress.apply(new class_1799(class_1802.field_8167)), 1e-6, "wooden hoe: 2 s");

        // Efficiency I (from the world's enchantment registry) with no tool speed: 1 / (1 + 1 + 1) of the time.
        class_1799 fast = new class_1799(class_1802.field_8609);
        fast.method_7978(level.method_30349().method_30530(class_7924.field_41265).method_40290(class_1893.field_9131), 1);
        assertEquals(3f / 40f, progress.apply(fast), 1e-6);
    }

    @Test
    void aStickBreaksGroundNormallyAndSparseGrassTillsToItsBareGround() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_2338 dirt = new class_2338(2001, 64, 2000);
        level.method_8652(dirt, class_2246.field_10566.method_9564(), 3);
        playerHolding(server, new class_1799(class_1802.field_8600), "t6_stick").field_13974.method_14266(dirt);
        assertTrue(level.method_8320(dirt).method_26215(), "no till without a hoe: the block breaks");

        class_2338 sparse = new class_2338(2002, 64, 2000);
        level.method_8652(sparse, SparseGrass.SPARSE_GRASS.method_9564(), 3);
        class_1799 hoe = new class_1799(class_1802.field_8431);
        assertTrue(BetterThanWolvesTilling.performTill(level, sparse, playerHolding(server, hoe, "t6_sparse"), hoe));
        assertTrue(level.method_8320(sparse).method_27852(class_2246.field_10566));

        class_2338 stone = new class_2338(2003, 64, 2000);
        level.method_8652(stone, class_2246.field_10340.method_9564(), 3);
        assertFalse(BetterThanWolvesTilling.performTill(level, stone, playerHolding(server, hoe, "t6_stone"), hoe));
        assertEquals(1, hoe.method_7919(), "a failed till costs nothing");
    }
}
