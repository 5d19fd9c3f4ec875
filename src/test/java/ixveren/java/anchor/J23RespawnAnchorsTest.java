/*
 * Checks respawn anchor charging and death handling by acting as real players through the server
 * connection and a dispenser, then reading the anchor's charge and realm properties. Each test
 * builds at its own far x so tests on the one shared server do not touch each other's blocks.
 * use() sends a use packet, and dispense() fills a dispenser through its menu and then gives it a
 * short redstone pulse. The last test only reads the text the anchor test command returns.
 */
package ixveren.java.anchor;

import ixveren.java.TestHost;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2601;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2885;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4969;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J23: a respawn anchor (woven by RespawnAnchorBlockMixin) takes only its own dimension's fuel, used
 * by hand or fed from a dispenser (the behaviour register() puts in place); a player killed while
 * its spawn is a charged anchor loses its drops (AnchorDeathMixin, DeathDropMixin) and its respawn there uses a charge;
 * /btoanchortest reports charge and realm per fuel.
 */
class J23RespawnAnchorsTest {
    /**
     * Replaces whatever is at pos with the anchor's default state and returns the state read back,
     * which a caller may change and set again.
     */
    private static class_2680 anchorAt(class_3218 level, class_2338 pos) {
        level.method_8652(pos, class_2246.field_23152.method_9564(), 2);
        return level.method_8320(pos);
    }

    /** The player uses the anchor at pos with the stack in the main hand, through the connection. */
    private static void use(class_3222 player, class_2338 pos, class_1799 held) {
        // The caller's stack object itself goes into the hand, so whatever the server takes from
        // it shows in the caller's count.
        player.method_6122(class_1268.field_5808, held);
        // Aims at the block's centre on its top face; sending it through the connection runs the
        // same handlers a client's click would.
        player.field_13987.method_12046(new class_2885(class_1268.field_5808,
                new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false), 0));
    }

    @Test
    void anAnchorTakesOnlyItsRealmFuelByHandAndFromADispenser() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        // Far from every other test's blocks on the shared server.
        class_2338 pos = new class_2338(23_000, 64, 23_000);
        anchorAt(level, pos);
        class_3222 player = new class_3222(server, level, "j23_hand");
        class_1799 tear = new class_1799(class_1802.field_8070, 2);
        use(player, pos, tear);
        // Two tears in, two still there: the wrong realm's fuel is not consumed.
        assertEquals(2, tear.method_7947(), "the nether's fuel is refused");
        class_1799 heart = new class_1799(class_1802.field_8207, 2);
        // One heart used gives charge 1 and marks the anchor overworld, leaving one heart for the
        // dispenser below.
        use(player, pos, heart);
        assertEquals(1, heart.method_7947());
        assertEquals(1, level.method_8320(pos).method_11654(class_4969.field_23153));
        assertEquals(AnchorRealm.OVERWORLD, level.method_8320(pos).method_11654(AnchorRealm.REALM));
        // With an empty hand, using the charged anchor sets the spawn instead of charging it.
        use(player, pos, class_1799.field_8037);
        assertEquals(pos, player.method_26280(), "the charged anchor is the player's spawn");

        // A dispenser facing east at x-1 feeds the anchor.
        dispense(player, pos.method_10069(-1, 0, 0), heart);
        // The last heart left slot 0 of the dispenser at x - 1 and raised the charge from 1 to 2.
        assertTrue(((class_2601) level.method_8321(pos.method_10069(-1, 0, 0))).method_5438(0).method_7960());
        assertEquals(2, level.method_8320(pos).method_11654(class_4969.field_23153));
        // The same two tears go to the same dispenser; they stay in slot 0 and the charge stays at
        // 2.
        dispense(player, pos.method_10069(-1, 0, 0), tear);
        assertEquals(2, ((class_2601) level.method_8321(pos.method_10069(-1, 0, 0))).method_5438(0).method_7947(),
                "the nether's fuel stays in the dispenser");
        assertEquals(2, level.method_8320(pos).method_11654(class_4969.field_23153));
    }

    /**
     * The player, given {@code stack}, opens a dispenser facing east at {@code at} (placed if missing) and shift-clicks
     * the stack into it; a redstone block below powers it for the four ticks until it dispenses, then goes.
     */
    private static void dispense(class_3222 player, class_2338 at, class_1799 stack) {
        class_3218 level = player.method_51469();
        // A dispenser already there is reused, so the second call in a test feeds the same one.
        if (!level.method_8320(at).method_27852(class_2246.field_10200)) {
            level.method_8652(at, class_2246.field_10200.method_9564().method_11657(class_2315.field_10918, class_2350.field_11034), 3);
        }
        // Read before the stack goes into the inventory, which may leave the passed stack empty.
        class_1792 item = stack.method_7909();
        // An empty-handed use opens the dispenser's menu.
        use(player, at, class_1799.field_8037);
        player.method_7270(stack);
        class_1703 menu = player.field_7512;
        // Starts past the dispenser's nine slots and scans the player's part of the menu for the
        // first slot holding the item.
        int slot = 9;
        while (!menu.method_7611(slot).method_7677().method_31574(item)) slot++;
        // A quick-move click shifts that slot's stack into the dispenser.
        menu.method_7593(slot, 0, class_1713.field_7794, player);
        // Powered for four ticks and then cleared to air, so the next call starts from an
        // unpowered dispenser.
        level.method_8652(at.method_10074(), class_2246.field_10002.method_9564(), 3);
        for (int i = 0; i < 4; i++) ServerHost.tick(TestHost.server());
        level.method_8652(at.method_10074(), class_2246.field_10124.method_9564(), 3);
    }

    @Test
    void withNoAnchorInFrontTheFuelIsDispensedAsBefore() {
        class_3218 level = TestHost.server().method_30002();
        // No anchor stands east of this dispenser, so the heart leaves as an item: two of three
        // stay and one item entity lies within two blocks.
        class_2338 at = new class_2338(23_100, 64, 23_000);
        dispense(new class_3222(TestHost.server(), level, "j23_filler"), at, new class_1799(class_1802.field_8207, 3));
        assertEquals(2, ((class_2601) level.method_8321(at)).method_5438(0).method_7947());
        assertEquals(1, level.method_18467(class_1542.class, new class_238(at).method_1014(2.0)).size());
    }

    @Test
    void aDeathRespawningAtAChargedAnchorLosesItsDrops() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        // One anchor charged to 3 and one left at its default, each the spawn of its own player.
        class_2338 charged = new class_2338(23_200, 64, 23_000), empty = new class_2338(23_300, 64, 23_000);
        level.method_8652(charged, anchorAt(level, charged).method_11657(class_4969.field_23153, 3), 2);
        anchorAt(level, empty);
        class_2338[] spawns = {charged, empty};
        // Number of dirt item entities found near each anchor right after each death.
        int[] left = new int[2];
        for (int i = 0; i < 2; i++) {
            class_3222 player = new class_3222(server, level, "j23_dier" + i);
            // Each player stands 3.5 blocks along z from its anchor's corner, in the open air
            // above it.
            player.method_5808(spawns[i].method_10263() + 0.5, 65, 23_003.5, 0, 0);
            // The anchor becomes this player's overworld spawn before the death.
            player.method_26284(class_1937.field_25179, spawns[i], 0.0F, true, false);
            // Five dirt in one stack, so a drop that is kept shows as one entity.
            player.method_31548().method_7394(new class_1799(class_1802.field_8831, 5));
            // A 100-point hit kills the player so its death drops run.
            player.method_5643(level.method_48963().method_48830(), 100.0F);
            // Counted before the respawn, so the drops must already be gone at death for the
            // charged case.
            left[i] = level.method_8390(class_1542.class, new class_238(spawns[i]).method_1014(4.0),
                    e -> e.method_6983().method_31574(class_1802.field_8831)).size();
            // The respawn uses the charge, 3 going to 2; the new player it returns leaves the
            // world again at once.
            server.method_3760().method_14556(player, false, class_1297.class_5529.field_26998).method_31472();   // the respawn asked for
        }
        assertEquals(2, level.method_8320(charged).method_11654(class_4969.field_23153), "the respawn used one of 3 charges");
        assertEquals(0, left[0], "respawning at a charged anchor removes the drop");
        // One bolt entity near the charged anchor after its respawn, and none near the empty one.
        assertEquals(1, level.method_18467(class_1538.class, new class_238(charged).method_1014(8.0)).size());
        assertEquals(1, left[1], "an empty anchor keeps it");
        assertEquals(0, level.method_18467(class_1538.class, new class_238(empty).method_1014(8.0)).size());
    }

    @Test
    void anchorTestReportsChargeAndRealmForEachFuelAndDimension() {
        // The reply's first line is 'result N', then the command's text.
        String report = ServerHost.dispatch(TestHost.server(), "btoanchortest");
        assertTrue(report.startsWith("result 1\n"), report);
        assertTrue(report.contains("overworld: glowstone -> charge 0 realm nether; heart_of_the_sea -> charge 1 realm overworld; "
                + "ghast_tear -> charge 1 realm overworld; ender_eye -> charge 1 realm overworld;"), report);
        assertTrue(report.contains("the_nether: glowstone -> charge 0 realm nether; heart_of_the_sea -> charge 0 realm nether; "
                + "ghast_tear -> charge 1 realm nether;"), report);
        assertTrue(report.contains("the_end: glowstone -> charge 0 realm nether; heart_of_the_sea -> charge 0 realm nether; "
                + "ghast_tear -> charge 0 realm nether; ender_eye -> charge 1 realm end;"), report);
        // The report ends with a death away from any anchor, which keeps all five dirt.
        assertTrue(report.contains("plain death: 5 dirt left"), "the fake player dies again: " + report);
    }
}
