/*
 * Exercises the Heart of the Sea block, first through a server player's item use and then through
 * a joined single-player client. useHeart puts a heart stack in the player's main hand and sends a
 * block use at a position's centre against a chosen face. The placement tests check the resulting
 * state, WATERLOGGED, the stack count and HeartRegistry. The client test builds a water column and
 * places a heart with the client's own server player. It then steps rendering, the server and the
 * client together until the heartbeat sound plays, and checks that the sound stops once the head
 * leaves the water.
 */
package ixveren.java.reef;

import ixveren.java.TestHost;
import ixveren.java.client.ClientTestHost;
import net.fabricmc.loader.impl.ServerHost;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3612;
import net.minecraft.class_3965;
import net.minecraft.class_5636;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J33: a Heart of the Sea used on a block stands on a sturdy top face, waterlogged in water; in the joined
 * single-player game, its heartbeat is heard while the camera is under water.
 */
class J33HeartOfTheSeaTest {
    /**
     * Shared by the server-side tests, each of which works at its own x near 33000.
     */
    private static class_3218 world;
    private static class_3222 player;

    @BeforeAll
    static void start() {
        world = TestHost.server().method_30002();
        // A player created directly in the server world under the name j33; the last test uses the
        // client's player instead.
        player = new class_3222(TestHost.server(), world, "j33");
    }

    private static class_1269 useHeart(class_2338 pos, class_2350 side, class_1799 heart) {
        // The caller's stack becomes the held item itself, so a successful placement lowers that
        // caller's count.
        player.method_6122(class_1268.field_5808, heart);
        // The interaction result is returned so that callers can assert both a success and a pass.
        return player.field_13974.method_14262(player, world, heart, class_1268.field_5808, new class_3965(class_243.method_24953(pos), side, pos, false));
    }

    @Test
    void heartStandsOnSturdyTopAndTakesWaterWhereItIsPlaced() {
        class_2338 floor = new class_2338(33000, 64, 0);
        world.method_8652(floor, class_2246.field_10340.method_9564(), 3);
        class_1799 hearts = new class_1799(class_1802.field_8207, 2);
        // Used on the stone's top face, the heart lands in the cell above, and one heart of the
        // two remains in the stack.
        assertTrue(useHeart(floor, class_2350.field_11036, hearts).method_23665());
        class_2338 at = floor.method_10084();
        assertTrue(world.method_8320(at).method_27852(ReefContent.HEART_OF_THE_SEA));
        assertFalse(world.method_8320(at).method_11654(HeartOfTheSeaBlock.WATERLOGGED));
        assertEquals(1, hearts.method_7947());
        // Placement also records the position in this world's HeartRegistry.
        assertTrue(HeartRegistry.get(world).contains(at));

        class_2338 wet = new class_2338(33010, 64, 0);
        world.method_8652(wet, class_2246.field_10340.method_9564(), 3);
        // The cell above this floor already holds water, so the heart placed there comes out
        // waterlogged and reports water as its fluid.
        world.method_8652(wet.method_10084(), class_2246.field_10382.method_9564(), 3);
        useHeart(wet, class_2350.field_11036, hearts);
        assertTrue(world.method_8320(wet.method_10084()).method_11654(HeartOfTheSeaBlock.WATERLOGGED));
        assertEquals(class_3612.field_15910, world.method_8316(wet.method_10084()).method_15772());
    }

    @Test
    void noSturdyFaceBelowNoHeart() {
        class_2338 wall = new class_2338(33020, 64, 0);
        world.method_8652(wall, class_2246.field_10340.method_9564(), 3);
        class_1799 hearts = new class_1799(class_1802.field_8207);
        // against the side of the wall the cell below is air
        assertEquals(class_1269.field_5811, useHeart(wall, class_2350.field_11034, hearts));
        assertTrue(world.method_8320(wall.method_10078()).method_26215());
        assertEquals(1, hearts.method_7947());

        // losing the floor turns a standing heart into air (the shape update the game sends from below)
        useHeart(wall, class_2350.field_11036, hearts);
        class_2338 at = wall.method_10084();
        class_2680 heart = world.method_8320(at);
        assertTrue(heart.method_27852(ReefContent.HEART_OF_THE_SEA));
        // The floor is cleared, and the heart state's update for the face below is then called by
        // hand with the new floor state. It must give air, while an update from the east returns
        // the very same state object.
        world.method_8652(wall, class_2246.field_10124.method_9564(), 3);
        assertTrue(heart.method_26191(class_2350.field_11033, world.method_8320(wall), world, at, wall).method_26215());
        assertSame(heart, heart.method_26191(class_2350.field_11034, heart, world, at, at.method_10078()));
    }

    @Test
    void aHeartInTheWaterBeatsForTheSinglePlayerWhoseHeadIsUnderwater() throws Exception {
        // The returned server is the one ticked below, while placement still goes through the
        // server world fetched in start.
        MinecraftServer server = ClientTestHost.start();
        class_310 client = class_310.method_1551();
        class_2338 floor = new class_2338(33100, 63, 0);
        // Builds three columns along x, each with stone at y 63 and water at 64 and 65. A head at
        // y 64 near x 33102 is then under water.
        for (int x = 0; x < 3; x++) {
            world.method_8652(floor.method_10069(x, 0, 0), class_2246.field_10340.method_9564(), 3);
            world.method_8652(floor.method_10069(x, 1, 0), class_2246.field_10382.method_9564(), 3);
            world.method_8652(floor.method_10069(x, 2, 0), class_2246.field_10382.method_9564(), 3);
        }
        class_3222 diver = client.method_1562().serverPlayer();
        diver.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8207));
        // The diver uses the heart on the floor block at x 33100, so the heart is placed in the
        // water cell above it.
        diver.field_13974.method_14262(diver, world, diver.method_6047(), class_1268.field_5808,
                new class_3965(class_243.method_24953(floor), class_2350.field_11036, floor, false));

        // The client's player is moved, because the camera's submersion is read on the client
        // side.
        client.field_1724.method_5814(33102.5, 64, 0.5);   // eyes in the water above the floor
        List<class_1113> playing = client.method_1483().playing();
        // Each call streams the sound manager's playing list again and looks for a sound whose
        // event is the heartbeat.
        BooleanSupplier beating = () -> playing.stream().anyMatch(s -> ((class_1109) s).sound == ReefContent.HEARTBEAT);
        // Runs up to 60 rounds, each made of a render, a server tick, a client tick and 50 ms of
        // sleep. At one beat every 1.5 s (30 ticks), this leaves room for the heart scan plus one
        // beat.
        for (int i = 0; i < 60 && !beating.getAsBoolean(); i++) {   // a heart scan, then a new beat (one each 1.5 s)
            client.field_1773.method_3192(ignoreFreeze -> 0f, true);
            ServerHost.tick(server);
            client.method_1574();
            Thread.sleep(50);   // a tick's time
        }
        // The camera's submersion must equal the expected constant before the beat is checked,
        // confirming that the eyes really are in water.
        assertEquals(class_5636.field_27886, client.field_1773.method_19418().method_19334());
        assertTrue(beating.getAsBoolean(), "the heart beats");

        // At y 66 the head is above the top water layer at y 65; after one render and one client
        // tick, the sound must no longer be playing.
        client.field_1724.method_5814(33102.5, 66, 0.5);   // head out of the water
        client.field_1773.method_3192(ignoreFreeze -> 0f, true);
        client.method_1574();
        assertFalse(beating.getAsBoolean(), "heard only underwater");
    }
}
