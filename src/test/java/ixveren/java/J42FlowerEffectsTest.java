/*
 * Drives FlowerEffects through real server ticks. Each test puts a player, a flower and mobs along
 * the row z 0 at its own x (42 000 and 42 100), runs one scan's worth of ticks, and reads fire,
 * health and navigation state. Everything placed is removed in the finally block even when an
 * assertion fails.
 */
package ixveren.java;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8153;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/**
 * J42: flower effects, through the server tick {@link FlowerEffects} registers (one scan in
 * twenty ticks), around a player. Everything placed is removed afterwards.
 */
class J42FlowerEffectsTest {

    static class_1642 zombie(class_3218 level, double x) {
        // Spawns at y 64 with z 0.5, so the zombie stands centred on the row of the flowers and
        // the stone floor.
        class_1642 zombie = class_1299.field_6051.method_5883(level);
        zombie.method_5814(x, 64, 0.5);
        level.method_8649(zombie);
        return zombie;
    }

    static void scan(MinecraftServer server) {
        // Twenty ticks make sure at least one scan runs, one in twenty ticks as FlowerEffects
        // schedules it.
        for (int i = 0; i < 20; i++) ServerHost.tick(server);
    }

    @Test
    void torchflowerBurnsNearbyMobsButNotSniffers() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        // The player is placed in the level because the effects are applied around a player.
        class_3222 player = new class_3222(server, level, "flowers");
        player.method_5814(42000.5, 64, 0.5);
        level.method_8649(player);
        class_2338 flower = new class_2338(42005, 64, 0);
        level.method_8501(flower, class_2246.field_42734.method_9564());
        // A stone floor at y 63 under the mobs, from x 42 004 to 42 020.
        for (int x = 42004; x <= 42020; x++) level.method_8501(new class_2338(x, 63, 0), class_2246.field_10340.method_9564());
        // The near zombie stands 3.5 blocks from the flower's x. The far one stands 15.5 blocks
        // away, beyond the 8 blocks the message names.
        class_1642 near = zombie(level, 42008.5);
        class_1642 far = zombie(level, 42020.5);
        class_8153 sniffer = class_1299.field_42622.method_5883(level);
        sniffer.method_5814(42006.5, 64, 0.5);
        level.method_8649(sniffer);
        net.minecraft.class_1528 wither = class_1299.field_6119.method_5883(level);
        wither.method_5814(42004.5, 64, 0.5);
        level.method_8649(wither);
        try {
            scan(server);
            assertTrue(near.method_5809(), "within 8 blocks of a torchflower");
            // One more tick lets the fire do damage after the scan lit the zombie.
            ServerHost.tick(server);
            assertTrue(near.method_6032() < near.method_6063(), "it burns");
            assertFalse(far.method_5809());
            assertFalse(sniffer.method_5809(), "sniffers are left alone");
            assertFalse(wither.method_5809(), "the Wither is fire immune");
        } finally {
            wither.method_31472();
            level.method_8501(flower, class_2246.field_10124.method_9564());
            player.method_31472();
            near.method_31472();
            far.method_31472();
            sniffer.method_31472();
        }
    }

    @Test
    void pitcherPlantDrawsHostilesAndIsEatenOnTouch() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_3222 player = new class_3222(server, level, "pitcher");
        player.method_7336(net.minecraft.class_1934.field_9220); // zombies leave a creative player alone
        player.method_5814(42100.5, 64, 0.5);
        level.method_8649(player);
        class_2338 plant = new class_2338(42110, 64, 0);
        level.method_8501(plant, class_2246.field_43229.method_9564());
        // A stone floor from the plant's x out to the zombie, so it has a path to walk.
        for (int x = 42110; x <= 42120; x++) level.method_8501(new class_2338(x, 63, 0), class_2246.field_10340.method_9564());
        class_1642 lured = zombie(level, 42120.5);
        try {
            scan(server);
            // The zombie's navigation target must be the centre of the plant's block.
            assertEquals(new class_243(42110.5, 64, 0.5), lured.method_5942().target(), "walks to the plant");

            // Moved straight onto the plant so the next scan sees it touching.
            lured.method_5814(42110.5, 64, 0.5);
            scan(server);
            assertTrue(level.method_8320(plant).method_26215(), "a mob touching the plant destroys it");
        } finally {
            level.method_8501(plant, class_2246.field_10124.method_9564());
            player.method_31472();
            lured.method_31472();
        }
    }
}
