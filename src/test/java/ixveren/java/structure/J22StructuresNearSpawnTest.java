package ixveren.java.structure;

import ixveren.java.TestHost;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2621;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J22: the rules the desert pyramid and jungle temple piece mixins call: a temple whose centre
 * lies near spawn counts as looted and its chests get the looted table, one farther out keeps the
 * BTW table; a piece's chest spot becomes a hamper (or keeps the chest) holding that table.
 */
class J22StructuresNearSpawnTest {
    @Test
    void templesNearSpawnAreLootedAndFarOnesKeepTheBtwTable() {
        class_3218 level = TestHost.server().method_30002();
        class_3341 nearSpawn = new class_3341(1_000, 60, 1_000, 1_020, 80, 1_020);
        class_3341 farOut = new class_3341(22_000, 60, 22_000, 22_020, 80, 22_020);
        assertTrue(SpawnDistanceRules.isLootedTemple(level, nearSpawn));
        assertFalse(SpawnDistanceRules.isLootedTemple(level, farOut));

        class_2338 chest = new class_2338(22_010, 49, 22_010);
        level.method_8652(chest, class_2246.field_10034.method_9564(), 2);
        boolean looted = SpawnDistanceRules.isLootedTemple(level, farOut);
        SpawnDistanceRules.chestToHamper(level, chest,
                looted ? SpawnDistanceRules.LOOTED_DESERT_PYRAMID : SpawnDistanceRules.BTW_DESERT_PYRAMID);
        assertEquals(SpawnDistanceRules.BTW_DESERT_PYRAMID, ((class_2621) level.method_8321(chest)).method_54869());
    }

    @Test
    void onlyChestsAreTouchedAndTheRadiusIsStrict() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 stone = new class_2338(22_030, 49, 22_030);
        level.method_8652(stone, class_2246.field_10340.method_9564(), 2);
        SpawnDistanceRules.chestToHamper(level, stone, SpawnDistanceRules.BTW_JUNGLE_TEMPLE);
        assertTrue(level.method_8320(stone).method_27852(class_2246.field_10340));
        assertNull(level.method_8321(stone));

        // A point exactly on the radius is outside; the pumpkin radius reaches farther.
        assertFalse(SpawnDistanceRules.within(level, 2_000, 0, SpawnDistanceRules.LOOTED_TEMPLE_RADIUS));
        assertTrue(SpawnDistanceRules.within(level, 2_000, 0, SpawnDistanceRules.CARVED_PUMPKIN_RADIUS));
    }
}
