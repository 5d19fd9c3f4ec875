package ixveren.java;

import ixveren.java.harvest.CeHarvest;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J03: tool requirements. StrataIronPickaxeMixin leaves strata blocks to an iron-level pickaxe
 * (a stone one only on semi-mineable tuff veins, a chisel by its grade); BlockStateBaseMixin makes
 * tagged blocks need the correct tool and slows brick stations for anything but a pickaxe; the
 * gilded blackstone break listener turns the block to blackstone under a plain modern pickaxe.
 */
class J03ToolRequirementsTest {

    private static class_6862<class_1792> itemTag(String namespace, String path) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(namespace, path));
    }

    private static class_6862<class_2248> blockTag(String path) {
        return class_6862.method_40092(class_7924.field_41254, BetterThanWolvesTilling.id(path));
    }

    /** The pickaxe tags and harvest tiers a data pack would give. */
    private static void tagTools() {
        TestHost.server();
        TestData.tag(class_7923.field_41178, CeHarvest.PICKAXES, class_1802.field_8387, class_1802.field_8403);
        TestData.tag(class_7923.field_41178, itemTag(BetterThanWolvesTilling.MOD_ID, "ce_harvest/tier_1"), class_1802.field_8387);
        TestData.tag(class_7923.field_41178, itemTag(BetterThanWolvesTilling.MOD_ID, "ce_harvest/tier_2"), class_1802.field_8403);
    }

    /** btwo$strataNeedsIronPickaxe: whether the hook zeroes the break progress of {@code state}. */
    private static boolean strataRefuses(class_2680 state, class_1799 held) {
        if (!state.method_26164(blockTag("strata_2_3_blocks"))) return false;
        if (ChiselStrata.ceLevel(held) >= 0) return ChiselStrata.notEffective(state, held);
        boolean pickaxe = !held.method_7960() && held.method_31573(CeHarvest.PICKAXES);
        if (pickaxe && CeHarvest.level(held) >= 2) return false;
        return !(state.method_26164(blockTag("tuff_semi_mineable_ores")) && pickaxe && CeHarvest.level(held) >= 1);
    }

    @Test
    void strataNeedAnIronLevelPickaxe() {
        tagTools();
        TestData.tag(class_7923.field_41175, blockTag("strata_2_3_blocks"), class_2246.field_27165, class_2246.field_22091);
        TestData.tag(class_7923.field_41175, blockTag("tuff_semi_mineable_ores"), class_2246.field_27165);
        class_2680 basalt = class_2246.field_22091.method_9564();
        class_2680 tuff = class_2246.field_27165.method_9564();

        assertTrue(strataRefuses(basalt, new class_1799(class_1802.field_8387)), "stone pickaxe");
        assertTrue(strataRefuses(basalt, class_1799.field_8037), "bare hand");
        assertFalse(strataRefuses(basalt, new class_1799(class_1802.field_8403)), "iron pickaxe");
        assertFalse(strataRefuses(tuff, new class_1799(class_1802.field_8387)), "stone pickaxe on the tuff veins");
        assertFalse(strataRefuses(class_2246.field_10340.method_9564(), class_1799.field_8037), "not strata");
    }

    @Test
    void aChiselBelowTheStratumGetsNoProgress() {
        TestHost.server();
        TestData.tag(class_7923.field_41178, ChiselStrata.MODERN_CHISELS, class_1802.field_8371);
        TestData.tag(class_7923.field_41175, ChiselStrata.STRATA_3, class_2246.field_27114);
        TestData.tag(class_7923.field_41175, ChiselStrata.STRATA_2_3, class_2246.field_27114, class_2246.field_22091);
        class_1799 modern = new class_1799(class_1802.field_8371);
        assertEquals(2, ChiselStrata.ceLevel(modern));
        assertTrue(strataRefuses(class_2246.field_27114.method_9564(), modern), "grade 2 on stratum 3");
        assertFalse(strataRefuses(class_2246.field_22091.method_9564(), modern), "grade 2 on stratum 2");
    }

    @Test
    void taggedBlocksNeedTheCorrectToolAndBrickStationsAPickaxe() {
        tagTools();
        TestData.tag(class_7923.field_41175, ToolRequirements.NEEDS_CORRECT_TOOL, class_2246.field_10104);
        // bts$forceToolRequirement turns "requires tool" on only for the tagged block.
        assertTrue(class_2246.field_10104.method_9564().method_26164(ToolRequirements.NEEDS_CORRECT_TOOL));
        assertFalse(class_2246.field_10340.method_9564().method_26164(ToolRequirements.NEEDS_CORRECT_TOOL));

        class_2680 furnace = class_7923.field_41175.method_10223(BetterThanWolvesTilling.id("blast_furnace_brick")).method_9564();
        assertTrue(BrickStationMining.appliesTo(furnace));
        assertFalse(BrickStationMining.appliesTo(class_2246.field_10104.method_9564()));
        assertTrue(BrickStationMining.canHarvest(new class_1799(class_1802.field_8387)));
        assertFalse(BrickStationMining.canHarvest(new class_1799(class_1802.field_8475)), "an axe crawls");
    }

    @Test
    void gildedBlackstoneUnderAPlainModernPickaxeTurnsToBlackstone() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        TestData.tag(class_7923.field_41178, itemTag("c", "modern_pickaxes"), class_1802.field_8403, class_1802.field_22024);
        TestData.tag(class_7923.field_41178, itemTag("c", "advanced_pickaxes"), class_1802.field_22024);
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
}
