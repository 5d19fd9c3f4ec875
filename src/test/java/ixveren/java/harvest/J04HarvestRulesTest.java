package ixveren.java.harvest;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.TestData;
import ixveren.java.TestHost;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J04: the per-block harvest rules load from the shipped {@code ce_harvest} and
 * {@code ce_harvest_stone} data when the server loads its data, and a break follows the plan that
 * CeHarvestMixin asks for in place of the vanilla "can harvest" check; the harvest table comes from
 * the shipped {@code jade_harvest.json}.
 */
class J04HarvestRulesTest {

    private static class_6862<class_1792> tag(String path) {
        return class_6862.method_40092(class_7924.field_41197, BetterThanWolvesTilling.id(path));
    }

    private static class_3218 setUp() {
        class_3218 level = TestHost.server().method_30002();
        TestData.enchantment(level, class_1893.field_9099);
        TestData.tag(class_7923.field_41178, CeHarvest.PICKAXES, class_1802.field_8387, class_1802.field_8403);
        TestData.tag(class_7923.field_41178, tag("ce_harvest/tier_1"), class_1802.field_8387);
        TestData.tag(class_7923.field_41178, CeHarvest.STONE_TIER_PICKAXES, class_1802.field_8387);
        return level;
    }

    /** btwo$ceHarvest: the stone plan first, then the block's rule; null keeps the vanilla check. */
    private static CeHarvest.Plan planFor(class_2680 state, class_1799 tool, class_3218 level) {
        CeHarvest.Plan plan = CeHarvest.stonePlan(state, tool, level);
        if (plan != null) return plan;
        CeHarvest.Rule rule = CeHarvest.rule(state);
        return rule == null ? null : CeHarvest.plan(rule, state, tool, level);
    }

    @Test
    void rulesLoadFromTheShippedDataAndABreakFollowsItsPlan() {
        class_3218 level = setUp();
        CeHarvest.Rule ore = CeHarvest.rule(class_2246.field_10212.method_9564());
        assertNotNull(ore, "loaded at server start");
        assertEquals(CeHarvest.Kind.PICKAXE, ore.kind());
        assertEquals("better-than-ocelots:ce_harvest/ce_harvest.json", ore.source());

        class_2680 iron = class_2246.field_10212.method_9564();
        assertEquals(new CeHarvest.Plan(false, List.of()), planFor(iron, class_1799.field_8037, level), "bare hand: nothing");
        assertTrue(planFor(iron, new class_1799(class_1802.field_8387), level).useLoot(), "stone pickaxe: loot");

        // A log broken by hand drops 1-2 sticks, popped where it stood.
        CeHarvest.Plan log = planFor(class_2246.field_10431.method_9564(), class_1799.field_8037, level);
        assertFalse(log.useLoot());
        int sticks = log.stacks().get(0).method_7947();
        assertTrue(log.stacks().get(0).method_31574(class_1802.field_8600) && sticks >= 1 && sticks <= 2);
        class_2338 pos = new class_2338(4000, 64, 4000);
        CeHarvest.pop(level, pos, log.stacks());
        List<class_1542> popped = level.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> true);
        assertEquals(sticks, popped.stream().mapToInt(e -> e.method_6983().method_7947()).sum());

        assertNull(planFor(class_2246.field_10566.method_9564(), class_1799.field_8037, level), "no rule: vanilla");
    }

    @Test
    void aStoneTierPickaxeGetsTheStonePileDropsUnlessSilkTouched() {
        class_3218 level = setUp();
        class_2680 stone = class_2246.field_10340.method_9564();
        CeHarvest.Plan pile = CeHarvest.stonePlan(stone, new class_1799(class_1802.field_8387), level);
        assertFalse(pile.useLoot());
        assertTrue(pile.stacks().get(0).method_31574(class_1802.field_20412), "one cobblestone first");
        assertNull(CeHarvest.stonePlan(stone, new class_1799(class_1802.field_8403), level), "iron is not stone tier");

        class_1799 silk = new class_1799(class_1802.field_8387);
        silk.method_7978(TestData.enchantment(level, class_1893.field_9099), 1);
        assertNull(CeHarvest.stonePlan(stone, silk, level), "silk touch keeps the normal drops");
    }

    @Test
    void theHarvestTableGivesOneStatusPerToolGroup() {
        setUp();
        assertEquals(HarvestTable.NONE, HarvestTable.status(class_2246.field_10212, class_1799.field_8037));
        assertEquals(HarvestTable.FULL, HarvestTable.status(class_2246.field_10212, new class_1799(class_1802.field_8387)));
        assertEquals(HarvestTable.PARTIAL, HarvestTable.status(class_2246.field_10431, new class_1799(class_1802.field_8600)),
                "an item outside every group counts as the hand");
        assertEquals(HarvestTable.FULL, HarvestTable.status(class_2246.field_10431, new class_1799(class_1802.field_8475)));
        assertEquals(0, HarvestTable.status(class_2246.field_10566, class_1799.field_8037), "not in the table");
        assertEquals(List.of(class_2960.method_60656("stone_pickaxe")), HarvestTable.entry(class_2246.field_10212).icons());
    }

    @Test
    void aBrokenFileIsSkippedAndEachReloadReplacesTheRules() {
        setUp();
        SimpleSynchronousResourceReloadListener listener = (SimpleSynchronousResourceReloadListener)
                ResourceManagerHelper.get(class_3264.field_14190).reloadListeners().stream()
                        .filter(l -> l.getFabricId().equals(BetterThanWolvesTilling.id("ce_harvest"))).findFirst().orElseThrow();
        String good = "{\"rules\":[{\"tool\":\"Shovel\",\"blocks\":[\"minecraft:dirt\",\"minecraft:no_such_block\"]}]}";
        String bad = "{\"rules\":[{\"tool\":\"spoon\",\"blocks\":[\"minecraft:sand\"]}]}";
        try {
            listener.method_14491((start, filter) -> start.equals("ce_harvest") ? Map.of(
                    BetterThanWolvesTilling.id("ce_harvest/a.json"), resource(good),
                    BetterThanWolvesTilling.id("ce_harvest/b.json"), resource(bad)) : Map.of());
            assertEquals(CeHarvest.Kind.SHOVEL, CeHarvest.rule(class_2246.field_10566.method_9564()).kind());
            assertNull(CeHarvest.rule(class_2246.field_10102.method_9564()), "the unknown tool skips its file");
            assertNull(CeHarvest.rule(class_2246.field_10212.method_9564()), "the earlier rules are gone");
        } finally {
            ServerHost.reloadData();
        }
        assertNotNull(CeHarvest.rule(class_2246.field_10212.method_9564()));
    }

    private static class_3298 resource(String json) {
        return new class_3298(() -> new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
    }
}
