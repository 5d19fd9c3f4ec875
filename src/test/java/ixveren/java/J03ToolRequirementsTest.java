package ixveren.java;

import net.minecraft.class_1268;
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

    private static final class_3218 LEVEL = TestHost.server().method_30002();

    /** The break progress per tick that the woven block state gives a player holding {@code held}. */
    private static float progress(class_2248 block, class_1799 held, int x) {
        class_2338 pos = new class_2338(x, 64, 3100);
        LEVEL.method_8652(pos, block.method_9564(), 3);
        class_3222 player = new class_3222(TestHost.server(), LEVEL, "t6_breaker");
        player.method_6122(class_1268.field_5808, held);
        return LEVEL.method_8320(pos).method_26165(player, LEVEL, pos);
    }

    @Test
    void strataNeedAnIronLevelPickaxe() {
        // the shipped strata_2_3_blocks and ce_harvest tags: basalt is strata, stone pickaxes are tier 1
        assertEquals(0f, progress(class_2246.field_22091, new class_1799(class_1802.field_8387), 3100), "stone pickaxe");
        assertEquals(0f, progress(class_2246.field_22091, class_1799.field_8037, 3101), "bare hand");
        assertTrue(progress(class_2246.field_22091, new class_1799(class_1802.field_8403), 3102) > 0f, "iron pickaxe");
        assertTrue(progress(class_2246.field_10340, class_1799.field_8037, 3103) > 0f, "not strata");
    }

    @Test
    void taggedBlocksNeedTheCorrectToolAndBrickStationsAPickaxe() {
        // bts$forceToolRequirement: the shipped needs_correct_tool tag holds bricks
        assertTrue(class_2246.field_10104.method_9564().method_29291());
        assertFalse(class_2246.field_10566.method_9564().method_29291());

        class_2248 furnace = class_7923.field_41175.method_10223(BetterThanWolvesTilling.id("blast_furnace_brick"));
        assertEquals(3.0f, furnace.method_9564().method_26214(LEVEL, class_2338.field_10980), "brick station hardness");
        assertEquals(1f / 300f, progress(furnace, new class_1799(class_1802.field_8475), 3110), 1e-6, "an axe crawls");
        assertTrue(progress(furnace, new class_1799(class_1802.field_8387), 3111) >= 1f / 22.5f - 1e-6, "a pickaxe is quick");
    }

    @Test
    void gildedBlackstoneUnderAPlainModernPickaxeTurnsToBlackstone() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_2338 pos = new class_2338(3000, 64, 3000);
        level.method_8652(pos, class_2246.field_23880.method_9564(), 3);
        class_3222 player = new class_3222(server, level, "t6_miner");
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8403));

        assertFalse(player.field_13974.method_14266(pos), "the break is cancelled");
        assertTrue(level.method_8320(pos).method_27852(class_2246.field_23869));
        List<class_1542> drops = level.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> true);
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).method_6983().method_31574(class_1802.field_8397), "one gold nugget");

        class_2338 other = new class_2338(3002, 64, 3000);
        level.method_8652(other, class_2246.field_23880.method_9564(), 3);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_22024));
        assertTrue(player.field_13974.method_14266(other), "an advanced pickaxe breaks it");
        assertTrue(level.method_8320(other).method_26215());
    }

    @Test
    void aPickaxeBrokenBlastFurnaceBrickDropsItself() {
        // the shipped minecraft:mineable/pickaxe tag makes the pickaxe the furnace's correct tool, then its loot table drops it
        class_2338 pos = new class_2338(3130, 64, 3100);
        class_2248 furnace = class_7923.field_41175.method_10223(BetterThanWolvesTilling.id("blast_furnace_brick"));
        LEVEL.method_8652(pos, furnace.method_9564(), 3);
        class_3222 player = new class_3222(TestHost.server(), LEVEL, "j03_furnace");
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8403));
        assertTrue(player.field_13974.method_14266(pos));
        List<class_1542> drops = LEVEL.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> true);
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).method_6983().method_31574(furnace.method_8389()));
    }
}
