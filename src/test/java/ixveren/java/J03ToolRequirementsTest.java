/*
 * Times block breaking under the mod's tool rules, using the shared TestHost server. ticksToBreak
 * places a fresh block at x on row z 3100 of the overworld. It returns the ticks a player named
 * after x needs to hold the attack until the block gives way, or -1 when the cap runs out. The
 * cases compare those counts with speeds worked out from hardness and tool speed, and check the
 * correct-tool flag on block states. They also follow the gilded blackstone listener's drops and
 * read the pickaxe drops of the mod's blast furnace brick.
 */
package ixveren.java;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J03: tool requirements, through the woven block state. StrataIronPickaxeMixin leaves strata blocks
 * to an iron-level pickaxe; BlockStateBaseMixin makes tagged blocks need the correct tool and slows
 * brick stations for anything but a pickaxe; the gilded blackstone break listener turns the block to
 * blackstone under a plain modern pickaxe (the stand-in's c:modern_pickaxes and c:advanced_pickaxes).
 */
class J03ToolRequirementsTest {

    /**
     * Read once when the class loads, which starts the shared server before any test method runs.
     */
    private static final class_3218 LEVEL = TestHost.server().method_30002();

    /** The ticks a player holding {@code held} holds the attack on a fresh {@code block} at x until it gives way, or -1. */
    private static int ticksToBreak(class_2248 block, class_1799 held, int x, int maxTicks) {
        class_2338 pos = new class_2338(x, 64, 3100);
        LEVEL.method_8652(pos, block.method_9564(), 3);
        // The player name includes x, so every call gets a player of its own.
        return TestHost.holdAttack(TestHost.player("j03_breaker" + x, pos, held), pos, maxTicks);
    }

    @Test
    void strataNeedAnIronLevelPickaxe() {
        // the shipped strata_2_3_blocks and ce_harvest tags: tuff is strata, stone pickaxes are tier 1
        assertEquals(-1, ticksToBreak(class_2246.field_27165, new class_1799(class_1802.field_8387), 3100, 200), "stone pickaxe");
        assertEquals(-1, ticksToBreak(class_2246.field_27165, class_1799.field_8037, 3101, 200), "bare hand");
        // an iron pickaxe (speed 6, right for the drops) on tuff (hardness 1.5): 6 / 1.5 / 30 a tick
        assertEquals(8, ticksToBreak(class_2246.field_27165, new class_1799(class_1802.field_8403), 3102, 200), "iron pickaxe");
        // Plain stone is outside the strata rule, so even a bare hand breaks it eventually.
        assertTrue(ticksToBreak(class_2246.field_10340, class_1799.field_8037, 3103, 200) > 0, "not strata");

        class_2338 pos = new class_2338(3104, 64, 3100);
        LEVEL.method_8652(pos, class_2246.field_27165.method_9564(), 3);
        class_3222 creative = TestHost.player("j03_creative", pos, class_1799.field_8037);
        creative.method_7336(net.minecraft.class_1934.field_9220);
        // The creative player breaks the block on the first tick, so the count is 1.
        assertEquals(1, TestHost.holdAttack(creative, pos, 10), "a creative player breaks at once");
    }

    @Test
    void taggedBlocksNeedTheCorrectToolAndBrickStationsAPickaxe() {
        // bts$forceToolRequirement: the shipped needs_correct_tool tag holds bricks
        assertTrue(class_2246.field_10104.method_9564().method_29291());
        assertFalse(class_2246.field_10566.method_9564().method_29291());

        class_2248 furnace = class_7923.field_41175.method_10223(BetterThanWolvesTilling.id("blast_furnace_brick"));
        assertEquals(3.0f, furnace.method_9564().method_26214(LEVEL, class_2338.field_10980), "brick station hardness");
        // With hardness 3.0, a count of 300 means 1/300 of the break per tick, far slower than the
        // axe's own speed would give.
        assertEquals(300, ticksToBreak(furnace, new class_1799(class_1802.field_8475), 3110, 400), "an axe crawls: 1/300 a tick");
        // Only an upper bound is checked: 23 ticks or fewer.
        assertTrue(ticksToBreak(furnace, new class_1799(class_1802.field_8387), 3111, 400) <= 23, "a pickaxe is quick");
    }

    @Test
    void gildedBlackstoneUnderAPlainModernPickaxeTurnsToBlackstone() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_2338 pos = new class_2338(3000, 64, 3000);
        level.method_8652(pos, class_2246.field_23880.method_9564(), 3);
        // A positive count only says the hold ended; the block state and drops checked next show
        // the break became a conversion.
        assertTrue(TestHost.holdAttack(TestHost.player("j03_miner", pos, new class_1799(class_1802.field_8403)), pos, 100) > 0,
                "the break is cancelled");
        assertTrue(level.method_8320(pos).method_27852(class_2246.field_23869));
        // Collects the item entities within one block of pos; there must be exactly one, a gold
        // nugget.
        List<class_1542> drops = level.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> true);
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).method_6983().method_31574(class_1802.field_8397), "one gold nugget");

        class_2338 other = new class_2338(3002, 64, 3000);
        level.method_8652(other, class_2246.field_23880.method_9564(), 3);
        // A second block two along x, mined with the other pickaxe, breaks normally and leaves
        // air.
        assertTrue(TestHost.holdAttack(TestHost.player("j03_miner", other, new class_1799(class_1802.field_22024)), other, 100) > 0,
                "an advanced pickaxe breaks it");
        assertTrue(level.method_8320(other).method_26215());
    }

    @Test
    void aPickaxeBrokenBlastFurnaceBrickDropsItself() {
        // the shipped minecraft:mineable/pickaxe tag makes the pickaxe the furnace's correct tool, then its loot table drops it
        class_2248 furnace = class_7923.field_41175.method_10223(BetterThanWolvesTilling.id("blast_furnace_brick"));
        // TestHost.pickaxeDrops reports the dropped items; the list must be exactly one furnace
        // item.
        assertEquals(List.of(furnace.method_8389()), TestHost.pickaxeDrops(new class_2338(3130, 64, 3100), furnace));
    }
}
