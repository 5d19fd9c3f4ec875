/*
 * Drives hold-to-till through the shared TestHost server. Each case places a block in the
 * overworld, gets a player holding an item at that spot, and uses TestHost.holdAttack to count the
 * ticks until the block gives way, up to a cap. The counts are checked against tool speeds, and
 * the block left behind against the expected till step. Each placement uses its own x coordinate,
 * so no case starts on ground another case left changed.
 */
package ixveren.java;

import ixveren.java.sparse.SparseGrass;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J02: hold-to-till as a player meets it. BlockStateBaseMixin sets the break progress of tillable
 * ground from the held hoe; when the hold finishes the server breaks the block, and the break
 * listener the initializer registered tills one step instead: grass to dirt, dirt to farmland.
 */
class J02HoldToTillTest {

    /** The ticks a player holding {@code held} holds the attack on fresh grass at x until it tills. */
    private static int ticksToTill(class_1799 held, int x) {
        // Callers pass distinct x values (2010 to 2013), so each timing starts on fresh grass.
        class_2338 pos = new class_2338(x, 64, 2000);
        TestHost.server().method_30002().method_8652(pos, class_2246.field_10219.method_9564(), 3);
        // The hold is capped at 200 ticks, which is well above the slowest expected timing of 40.
        return TestHost.holdAttack(TestHost.player("j02_timer", pos, held), pos, 200);
    }

    @Test
    void holdingAHoeTillsGrassToDirtThenFarmland() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 pos = new class_2338(2000, 64, 2000);
        level.method_8652(pos, class_2246.field_10219.method_9564(), 3);
        class_1799 hoe = new class_1799(class_1802.field_8609);

        // The woven bts$hoeTillProgress: an iron hoe tills in 2 s, 40 ticks of holding, and the break becomes a till.
        assertEquals(40, TestHost.holdAttack(TestHost.player("j02_tiller", pos, hoe), pos, 100));
        assertTrue(level.method_8320(pos).method_27852(class_2246.field_10566), "grass -> dirt");
        // The second hold starts on the dirt the first hold left, so the two steps must run in
        // this order.
        assertEquals(40, TestHost.holdAttack(TestHost.player("j02_tiller", pos, hoe), pos, 100));
        assertTrue(level.method_8320(pos).method_27852(class_2246.field_10362), "dirt -> farmland");
        // Two till steps give a damage value of 2.
        assertEquals(2, hoe.method_7919(), "one point of damage per step");
    }

    @Test
    void tillTimeFollowsTheToolAndEfficiency() {
        class_3218 level = TestHost.server().method_30002();
        // Timings follow the hoe's material: 20, 30 and 40 ticks for the netherite, golden and
        // wooden hoes respectively.
        assertEquals(20, ticksToTill(new class_1799(class_1802.field_22026), 2010), "netherite hoe: 1 s");
        assertEquals(30, ticksToTill(new class_1799(class_1802.field_8303), 2011), "golden hoe: 1.5 s");
        assertEquals(40, ticksToTill(new class_1799(class_1802.field_8167), 2012), "wooden hoe: 2 s");

        // Efficiency I on an iron hoe (the game's hoe speed 6): 6 / (6 + 1 + 1) of the 2 s.
        class_1799 fast = new class_1799(class_1802.field_8609);
        // Efficiency is fetched from the level's registries and applied at level 1. Worked: 40
        // ticks × 6/8 = 30 ticks.
        fast.method_7978(level.method_30349().method_30530(class_7924.field_41265).method_40290(class_1893.field_9131), 1);
        assertEquals(30, ticksToTill(fast, 2013));
    }

    @Test
    void aStickBreaksGroundNormallyAndSparseGrassTillsToItsBareGround() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 dirt = new class_2338(2001, 64, 2000);
        level.method_8652(dirt, class_2246.field_10566.method_9564(), 3);
        // dirt: hardness 0.5, a stick's speed 1 with no tool needed, 1 / 0.5 / 30 a tick
        assertEquals(15, TestHost.holdAttack(TestHost.player("j02_stick", dirt, new class_1799(class_1802.field_8600)), dirt, 100));
        assertTrue(level.method_8320(dirt).method_26215(), "no till without a hoe: the block breaks");

        class_2338 sparse = new class_2338(2002, 64, 2000);
        level.method_8652(sparse, SparseGrass.SPARSE_GRASS.method_9564(), 3);
        // This only asserts that the block gave way within 100 ticks; the exact time is not
        // checked.
        assertTrue(TestHost.holdAttack(TestHost.player("j02_sparse", sparse, new class_1799(class_1802.field_8431)), sparse, 100) > 0);
        // Sparse grass ends as dirt rather than air, which shows the break was turned into a till.
        assertTrue(level.method_8320(sparse).method_27852(class_2246.field_10566));
    }
}
