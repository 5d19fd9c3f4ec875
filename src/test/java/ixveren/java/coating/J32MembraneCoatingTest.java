/*
 * Checks membrane coating on armour through a running test server: dipping armour in a gel-filled
 * cistern, the coating wearing off while worn, spectators keeping it, coated armour adding less
 * exhaustion, and night vision from an eaten membrane. `dipped` places a cauldron at a fresh
 * position and has a player use gel and then the armour on it, sending the same use packets a
 * client would. `online` puts a player in the server's player list only for a set number of ticks,
 * and `wearing` makes a player with a chest piece equipped. The wear test reads the coating amount
 * straight from the stack's `COATING` component.
 */
package ixveren.java.coating;

import ixveren.java.TestHost;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2885;
import net.minecraft.class_2886;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J32: armour a player dips in a filled membrane gel cistern is coated; a worn coated piece loses one unit of coating
 * each second, and while it holds its coating the wearer tires less than in the same armour uncoated; an eaten phantom
 * membrane gives night vision.
 */
class J32MembraneCoatingTest {
    @BeforeAll
    static void start() {
        TestHost.server();
    }

    /** Runs {@code ticks} server ticks with {@code player} online. */
    private static void online(class_3222 player, int ticks) {
        MinecraftServer server = TestHost.server();
        // The player is added to the list only for these ticks and removed in `finally`, so it
        // never stays online for later tests.
        server.method_3760().method_14571().add(player);
        try {
            for (int i = 0; i < ticks; i++) ServerHost.tick(server);
        } finally {
            server.method_3760().method_14571().remove(player);
        }
    }

    /**
     * Moves each new cistern one block along x, so every dip gets an untouched cauldron.
     */
    private static int cisterns;

    /** A player pours membrane gel into a cauldron, which makes a filled cistern, then dips {@code piece} in it. */
    private static class_1799 dipped(class_1799 piece) {
        class_2338 pos = new class_2338(32200 + cisterns++, 64, 32200);
        // Flag 3 is passed to the block update so the new cauldron is placed like any other block
        // change.
        TestHost.server().method_30002().method_8652(pos, class_2246.field_10593.method_9564(), 3);
        class_3222 player = TestHost.player("j32_dipper", pos, new class_1799(MembraneCoating.GEL));
        // The gel must be used first to fill the cauldron, then the armour is put in the main hand
        // and used on the filled cistern.
        for (class_1799 held : new class_1799[] {player.method_6047(), piece}) {
            player.method_6122(class_1268.field_5808, held);
            // Each use targets the top face of the cauldron's block.
            player.field_13987.method_12046(new class_2885(class_1268.field_5808,
                    new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false), 0));
        }
        return piece;
    }

    private static class_3222 wearing(String name, class_1799 chest) {
        MinecraftServer server = TestHost.server();
        // A bare player with the chest piece equipped; it ticks only while `online` keeps it in
        // the player list.
        class_3222 player = new class_3222(server, server.method_30002(), name);
        player.method_5673(class_1304.field_6174, chest);
        return player;
    }

    @Test
    void wornCoatingLosesOneUnitPerSecondAndGoesAtZero() {
        class_1799 chest = new class_1799(class_1802.field_8523);
        assertTrue(MembraneCoating.canCoat(chest));
        class_3222 wearer = wearing("j32", dipped(chest));
        // 40 ticks are two seconds, so two units are used up.
        online(wearer, 40);
        assertEquals(MembraneCoating.MAX - 2, chest.method_57825(MembraneCoating.COATING, 0));
        // worn to its last unit, the coating is removed, not kept at 0
        online(wearer, 20 * (MembraneCoating.MAX - 2));
        // At zero the component is removed rather than left at 0.
        assertFalse(chest.method_57826(MembraneCoating.COATING));
        assertFalse(MembraneCoating.canCoat(new class_1799(class_1802.field_8046)));
    }

    @Test
    void spectatorsKeepTheirCoating() {
        class_1799 kept = dipped(new class_1799(class_1802.field_8523));
        class_3222 spectator = wearing("j32c", kept);
        // A spectator wears the same coated piece for one second but loses no coating.
        spectator.method_7336(class_1934.field_9219);
        online(spectator, 20);
        assertEquals(MembraneCoating.MAX, kept.method_57825(MembraneCoating.COATING, 0));
    }

    @Test
    void coatedArmourAddsLessExhaustionThanTheSameUncoatedArmour() {
        // each player breaks a block of wool in an iron chestplate; the game adds 0.005 exhaustion a break, scaled by the armour
        class_1799 coated = dipped(new class_1799(class_1802.field_8523));
        // Index 0 holds the uncoated result and index 1 the coated one.
        float[] added = new float[2];
        class_1799[] chests = {new class_1799(class_1802.field_8523), coated};
        for (int i = 0; i < 2; i++) {
            class_3222 player = wearing("j32_miner" + i, chests[i]);
            class_2338 pos = new class_2338(32000 + i, 64, 32000);
            player.method_51469().method_8652(pos, class_2246.field_10446.method_9564(), 3);
            // The player stands one block up and one block back along z from the wool so the block
            // is within reach.
            player.method_5808(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 1.5, 0, 0);
            // Attacking for up to 200 ticks must break the block.
            assertTrue(TestHost.holdAttack(player, pos, 200) > 0);
            added[i] = player.method_7344().method_35219();
        }
        // The exhaustion read is more than the 0.005 a single break adds, so the armour's scaling
        // has raised it.
        assertTrue(added[0] > 0.005f, "uncoated iron adds more than a bare player: " + added[0]);
        // Coated exhaustion must be positive, so the break still counts, yet below the uncoated
        // amount.
        assertTrue(added[1] > 0f && added[1] < added[0], "coated " + added[1] + " < uncoated " + added[0]);
    }

    @Test
    void anEatenMembraneGivesNightVision() {
        MinecraftServer server = TestHost.server();
        class_3222 player = new class_3222(server, server.method_30002(), "j32_eater");
        // Placed far from the other tests' blocks and added to the world so the item can be used.
        player.method_5814(32100.5, 64, 0.5);
        server.method_30002().method_8649(player);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8614));
        player.field_13987.method_12065(new class_2886(class_1268.field_5808, 0));
        while (player.method_6115()) ServerHost.tick(server);
        player.method_31472();
        assertTrue(player.method_6059(class_1294.field_5925));
    }
}
