package ixveren.java.anchor;

import ixveren.java.TestHost;
import ixveren.java.mixin.anchor.RespawnAnchorBlockMixin;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1268;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2342;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4969;
import net.minecraft.class_4970;
import net.minecraft.class_9062;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J23: a respawn anchor takes only its own dimension's fuel, used by hand (the helper
 * RespawnAnchorBlockMixin hands item use to) or fed from a dispenser (the behaviour register()
 * puts in place); a death that respawns at a charged anchor loses its drops (the helpers
 * AnchorDeathMixin and DeathDropMixin call); /btoanchortest reports charge and realm per fuel.
 */
class J23RespawnAnchorsTest {
    /**
     * Mixins are not woven here, so the anchor's states are rebuilt once with what
     * RespawnAnchorBlockMixin adds at the tail of appendProperties: the REALM property.
     */
    @BeforeAll
    static void weaveRealmProperty() throws Exception {
        class_2248 anchor = class_2246.field_23152;
        if (anchor.method_9595().method_11663("realm") != null) return;
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(anchor);
        Method append = class_4969.class.getDeclaredMethod("method_9515", class_2689.class_2690.class);
        append.setAccessible(true);
        append.invoke(anchor, builder);
        Method mixin = RespawnAnchorBlockMixin.class.getDeclaredMethod("bto$realm", class_2689.class_2690.class, CallbackInfo.class);
        mixin.setAccessible(true);
        mixin.invoke(new RespawnAnchorBlockMixin() {}, builder, null);
        class_2689<class_2248, class_2680> states = builder.method_11668(class_2248::method_9564, class_2680::new);
        Field manager = class_2248.class.getDeclaredField("field_10647");
        manager.setAccessible(true);
        manager.set(anchor, states);
        Method setDefault = class_2248.class.getDeclaredMethod("method_9590", class_2680.class);
        setDefault.setAccessible(true);
        setDefault.invoke(anchor, states.method_11664());
    }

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

        class_1799 tear = new class_1799(class_1802.field_8070, 2);
        assertEquals(class_9062.field_47729, RespawnAnchors.useItemOn(tear, level.method_8320(pos), level, pos, player, class_1268.field_5808));
        assertEquals(2, tear.method_7947());
        class_1799 heart = new class_1799(class_1802.field_8207, 2);
        RespawnAnchors.useItemOn(heart, level.method_8320(pos), level, pos, player, class_1268.field_5808);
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
        class_3222 player = new class_3222(server, level, "j23_dier");

        class_1542[] drops = new class_1542[2];
        class_2338[] spawns = {charged, empty};
        for (int i = 0; i < 2; i++) {
            player.method_5808(spawns[i].method_10263() + 0.5, 65, 23_003.5, 0, 0);
            player.method_26284(class_1937.field_25179, spawns[i], 0.0F, true, false);
            // What the death mixins do: start at the head of onDeath, each drop, finish at its tail.
            AnchorDeath.start(player);
            drops[i] = new class_1542(level, player.method_23317(), 65, 23_003.5, new class_1799(class_1802.field_8831, 5));
            level.method_8649(drops[i]);
            AnchorDeath.dropped(player, drops[i]);
            AnchorDeath.finish(player);
        }
        assertFalse(drops[0].method_5805(), "respawning at a charged anchor removes the drop");
        assertEquals(1, level.method_18467(class_1538.class, new class_238(charged).method_1014(8.0)).size());
        assertTrue(drops[1].method_5805(), "an empty anchor keeps it");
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
