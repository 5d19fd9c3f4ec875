/*
 * Sets two Broken Trident blocks in the shared overworld and strikes lightning beside the first.
 * It then checks that only the near block turns into one trident entity, and that the block three
 * blocks along Z keeps its block and gains no trident. The world is fetched once before all tests,
 * and strike and tridents are the test's only other ways into it.
 */
package ixveren.java.trident;

import ixveren.java.TestHost;

import java.util.List;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1665;
import net.minecraft.class_1685;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J39: lightning turns a Broken Trident block into a real trident planted where it stood. */
class J39BrokenTridentTest {
    private static class_3218 world;

    @BeforeAll
    static void start() {
        world = TestHost.server().method_30002();
    }

    /**
     * Centres the bolt on the block's X and Z but keeps its Y. It then runs one server tick, so
     * the bolt's effect is in the world before the caller checks.
     */
    private static void strike(class_2338 pos) {
        class_1538 bolt = new class_1538(class_1299.field_6112, world);
        bolt.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        world.method_8649(bolt);
        ServerHost.tick(TestHost.server());
    }

    private static List<class_1685> tridents(class_2338 pos) {
        // Grows the one-block box by 0.5 on every side, so a trident within half a block of the
        // block is counted.
        return world.method_18467(class_1685.class, new class_238(pos).method_1014(0.5));
    }

    @Test
    void struckBrokenTridentBecomesPlantedTrident() {
        class_2338 pos = new class_2338(39000, 64, 0);
        class_2338 out = pos.method_10069(0, 0, 3);
        world.method_8652(pos, BrokenTridentContent.BROKEN_TRIDENT_BLOCK.method_9564(), 3);
        world.method_8652(out, BrokenTridentContent.BROKEN_TRIDENT_BLOCK.method_9564(), 3);
        // The bolt lands one block east and one block up, so the broken trident at pos is struck
        // from beside rather than head-on.
        strike(pos.method_10069(1, 1, 0));
        assertTrue(world.method_8320(pos).method_26215());
        List<class_1685> planted = tridents(pos);
        assertEquals(1, planted.size());
        class_1685 trident = planted.get(0);
        assertEquals(39000.5, trident.method_23317());
        assertEquals(64.0, trident.method_23318());
        assertEquals(-90.0F, trident.method_36455());
        assertEquals(class_1665.class_1666.field_7593, trident.field_7572);
        // three blocks away is out of the bolt's reach
        assertTrue(world.method_8320(out).method_27852(BrokenTridentContent.BROKEN_TRIDENT_BLOCK));
        assertTrue(tridents(out).isEmpty());
    }
}
