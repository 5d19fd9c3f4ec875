package ixveren.java.anchor;

import ixveren.java.TestHost;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1268;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2342;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4969;
import net.minecraft.class_4970;
import net.minecraft.class_9062;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J23: a respawn anchor (woven by RespawnAnchorBlockMixin) takes only its own dimension's fuel, used
 * by hand or fed from a dispenser (the behaviour register() puts in place); a player killed while
 * its spawn is a charged anchor loses its drops (AnchorDeathMixin, DeathDropMixin);
 * /btoanchortest reports charge and realm per fuel.
 */
class J23RespawnAnchorsTest {
    private static class_2680 anchorAt(class_3218 level, class_2338 pos) {
        level.method_8652(pos, class_2246.field_23152.method_9564(), 2);
        return level.method_8320(pos);
    }

    @Test
    void anAnchorTakesOnlyItsRealmFuelByHandAndFromADispenser() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_2338 pos = new class_2338(23_000, 64, 23_000);
        anchorAt(level, pos);
        class_3222 player = new class_3222(server, level, "j23_hand");

        class_3965 hit = new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false);
        class_1799 tear = new class_1799(class_1802.field_8070, 2);
        assertEquals(class_9062.field_47729, level.method_8320(pos).method_55780(tear, level, player, class_1268.field_5808, hit));
        assertEquals(2, tear.method_7947());
        class_1799 heart = new class_1799(class_1802.field_8207, 2);
        level.method_8320(pos).method_55780(heart, level, player, class_1268.field_5808, hit);
        assertEquals(1, heart.method_7947());
        assertEquals(1, level.method_8320(pos).method_11654(class_4969.field_23153));
        assertEquals(AnchorRealm.OVERWORLD, level.method_8320(pos).method_11654(AnchorRealm.REALM));

        // A dispenser facing east at x-1 feeds the anchor.
        class_2680 dispenser = new class_2315(class_4970.class_2251.method_9637()).method_9564()
                .method_11657(class_2315.field_10918, class_2350.field_11034);
        class_2342 pointer = new class_2342(level, pos.method_10069(-1, 0, 0), dispenser);
        class_2315.field_10919.get(class_1802.field_8207).dispense(pointer, heart);
        assertEquals(0, heart.method_7947());
        assertEquals(2, level.method_8320(pos).method_11654(class_4969.field_23153));
        class_2315.field_10919.get(class_1802.field_8070).dispense(pointer, tear);
        assertEquals(2, tear.method_7947(), "the nether's fuel stays in the dispenser");
        assertEquals(2, level.method_8320(pos).method_11654(class_4969.field_23153));
    }

    @Test
    void withNoAnchorInFrontTheFuelIsDispensedAsBefore() {
        class_3218 level = TestHost.server().method_30002();
        class_2680 dispenser = new class_2315(class_4970.class_2251.method_9637()).method_9564()
                .method_11657(class_2315.field_10918, class_2350.field_11034);
        class_2338 at = new class_2338(23_100, 64, 23_000);
        class_1799 heart = new class_1799(class_1802.field_8207, 3);
        class_2315.field_10919.get(class_1802.field_8207).dispense(new class_2342(level, at, dispenser), heart);
        assertEquals(2, heart.method_7947());
        assertEquals(1, level.method_18467(class_1542.class, new class_238(at).method_1014(2.0)).size());
    }

    @Test
    void aDeathRespawningAtAChargedAnchorLosesItsDrops() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_2338 charged = new class_2338(23_200, 64, 23_000), empty = new class_2338(23_300, 64, 23_000);
        level.method_8652(charged, anchorAt(level, charged).method_11657(class_4969.field_23153, 3), 2);
        anchorAt(level, empty);
        class_2338[] spawns = {charged, empty};
        int[] left = new int[2];
        for (int i = 0; i < 2; i++) {
            class_3222 player = new class_3222(server, level, "j23_dier" + i);
            player.method_5808(spawns[i].method_10263() + 0.5, 65, 23_003.5, 0, 0);
            player.method_26284(class_1937.field_25179, spawns[i], 0.0F, true, false);
            player.method_31548().method_7394(new class_1799(class_1802.field_8831, 5));
            player.method_5643(level.method_48963().method_48830(), 100.0F);
            left[i] = level.method_8390(class_1542.class, new class_238(spawns[i]).method_1014(4.0),
                    e -> e.method_6983().method_31574(class_1802.field_8831)).size();
        }
        assertEquals(0, left[0], "respawning at a charged anchor removes the drop");
        assertEquals(1, level.method_18467(class_1538.class, new class_238(charged).method_1014(8.0)).size());
        assertEquals(1, left[1], "an empty anchor keeps it");
        assertEquals(0, level.method_18467(class_1538.class, new class_238(empty).method_1014(8.0)).size());
    }

    @Test
    void anchorTestReportsChargeAndRealmForEachFuelAndDimension() {
        String report = ServerHost.dispatch(TestHost.server(), "btoanchortest");
        assertTrue(report.startsWith("result 1\n"), report);
        assertTrue(report.contains("overworld: glowstone -> charge 0 realm nether; heart_of_the_sea -> charge 1 realm overworld; "
                + "ghast_tear -> charge 1 realm overworld; ender_eye -> charge 1 realm overworld;"), report);
        assertTrue(report.contains("the_nether: glowstone -> charge 0 realm nether; heart_of_the_sea -> charge 0 realm nether; "
                + "ghast_tear -> charge 1 realm nether;"), report);
        assertTrue(report.contains("the_end: glowstone -> charge 0 realm nether; heart_of_the_sea -> charge 0 realm nether; "
                + "ghast_tear -> charge 0 realm nether; ender_eye -> charge 1 realm end;"), report);
    }
}
