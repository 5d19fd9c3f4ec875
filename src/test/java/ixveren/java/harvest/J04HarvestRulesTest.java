/*
 * Breaks blocks as a survival player on the shared test server and totals the dropped items,
 * checking the per-block harvest rules loaded from the shipped data. It also queries HarvestTable
 * directly. The last test feeds the ce_harvest reload listener hand-made files. Its finally block
 * reloads the real data so later tests see the shipped rules.
 */
package ixveren.java.harvest;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.TestHost;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1268;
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
import net.minecraft.class_3222;
import net.minecraft.class_3298;
import net.minecraft.class_3417;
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

    private static final class_3218 LEVEL = TestHost.server().method_30002();

    /** A survival player holding {@code tool} breaks {@code block} (CeHarvestMixin is woven into the break); the items dropped. */
    private static Map<class_1792, Integer> breakWith(class_2680 block, class_1799 tool, int x) {
        // Each call uses its own x at y 64, z 4000, and a new player. The break must report
        // success.
        class_2338 pos = new class_2338(x, 64, 4000);
        LEVEL.method_8652(pos, block, 3);
        class_3222 player = new class_3222(TestHost.server(), LEVEL, "j04_harvester");
        player.method_6122(class_1268.field_5808, tool);
        assertTrue(player.field_13974.method_14266(pos));
        Map<class_1792, Integer> drops = new java.util.HashMap<>();
        // The search box is the block grown by 1. Found items are discarded, so a later break
        // nearby does not count them again.
        for (class_1542 item : LEVEL.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> true)) {
            // Counts of the same item are summed; two entities of 1 each give 2.
            drops.merge(item.method_6983().method_7909(), item.method_6983().method_7947(), Integer::sum);
            item.method_31472();
        }
        return drops;
    }

    @Test
    void rulesLoadFromTheShippedDataAndABreakFollowsItsPlan() {
        CeHarvest.Rule ore = CeHarvest.rule(class_2246.field_10212.method_9564());
        assertNotNull(ore, "loaded at server start");
        assertEquals(CeHarvest.Kind.PICKAXE, ore.kind());
        // Each rule records the data file it came from.
        assertEquals("better-than-ocelots:ce_harvest/ce_harvest.json", ore.source());

        class_2680 iron = class_2246.field_10212.method_9564();
        assertEquals(Map.of(), breakWith(iron, class_1799.field_8037, 4000), "bare hand: nothing");
        assertEquals(Map.of(class_1802.field_8599, 1), breakWith(iron, new class_1799(class_1802.field_8387), 4002), "stone pickaxe: loot");

        // A log broken by hand drops 1-2 sticks, popped where it stood, and not the log.
        Map<class_1792, Integer> log = breakWith(class_2246.field_10431.method_9564(), class_1799.field_8037, 4004);
        assertEquals(java.util.Set.of(class_1802.field_8600), log.keySet());
        assertTrue(log.get(class_1802.field_8600) >= 1 && log.get(class_1802.field_8600) <= 2);
    }

    @Test
    void aStoneTierPickaxeGetsTheStonePileDropsUnlessSilkTouched() {
        class_2680 stone = class_2246.field_10340.method_9564();
        Map<class_1792, Integer> pile = breakWith(stone, new class_1799(class_1802.field_8387), 4010);
        // At least one item comes from a stone-tier pickaxe, and not the stone block itself.
        assertEquals(1, pile.get(class_1802.field_20412), "one cobblestone first");
        assertFalse(pile.containsKey(class_1802.field_20391), "not the stone itself");

        class_1799 silk = new class_1799(class_1802.field_8387);
        // A level 1 enchantment is looked up from the level's registry; with it the normal single
        // drop returns.
        silk.method_7978(LEVEL.method_30349().method_30530(class_7924.field_41265).method_40290(class_1893.field_9099), 1);
        assertEquals(Map.of(class_1802.field_20391, 1), breakWith(stone, silk, 4012), "silk touch keeps the normal drops");
    }

    @Test
    void aChiselCrackOnStonePlaysTheCrackSound() {
        class_2338 pos = new class_2338(4020, 64, 4000);
        class_1799 chisel = new class_1799(org.btwr.tough_environment.item.ModItems.CHISEL_DIAMOND);
        breakWith(class_2246.field_10340.method_9564(), chisel, pos.method_10263());
        // A chisel leaves a ConvertingBlock where the stone was. The level's sound log records the
        // entry as "sound category pos".
        assertTrue(LEVEL.method_8320(pos).method_26204() instanceof org.btwr.tough_environment.block.blocks.ConvertingBlock);
        assertTrue(LEVEL.sounds.contains(class_3417.field_14833 + " " + net.minecraft.class_3419.field_15245 + " " + pos));
    }

    @Test
    void theHarvestTableGivesOneStatusPerToolGroup() {
        assertEquals(HarvestTable.NONE, HarvestTable.status(class_2246.field_10212, class_1799.field_8037));
        assertEquals(HarvestTable.FULL, HarvestTable.status(class_2246.field_10212, new class_1799(class_1802.field_8387)));
        // The same partial status shows as the coloured tick in the Jade harvest row.
        assertEquals(HarvestTable.PARTIAL, HarvestTable.status(class_2246.field_10431, new class_1799(class_1802.field_8600)),
                "an item outside every group counts as the hand");
        assertEquals(HarvestTable.FULL, HarvestTable.status(class_2246.field_10431, new class_1799(class_1802.field_8475)));
        // A block missing from the table gives 0.
        assertEquals(0, HarvestTable.status(class_2246.field_10566, class_1799.field_8037), "not in the table");
        assertEquals(List.of(class_2960.method_60656("stone_pickaxe")), HarvestTable.entry(class_2246.field_10212).icons());
    }

    @Test
    void aBrokenFileIsSkippedAndEachReloadReplacesTheRules() {
        // Finds the server-data reload listener registered under the ce_harvest id.
        SimpleSynchronousResourceReloadListener listener = (SimpleSynchronousResourceReloadListener)
                ResourceManagerHelper.get(class_3264.field_14190).reloadListeners().stream()
                        .filter(l -> l.getFabricId().equals(BetterThanWolvesTilling.id("ce_harvest"))).findFirst().orElseThrow();
        // The mixed-case tool name is accepted and the unknown block id is skipped without losing
        // dirt. The unknown tool "spoon" skips its whole file.
        String good = "{\"rules\":[{\"tool\":\"Shovel\",\"blocks\":[\"minecraft:dirt\",\"minecraft:no_such_block\"]}]}";
        String bad = "{\"rules\":[{\"tool\":\"spoon\",\"blocks\":[\"minecraft:sand\"]}]}";
        try {
            // The lambda answers a resource listing: the ce_harvest folder returns the two files
            // and every other folder returns nothing.
            listener.method_14491((start, filter) -> start.equals("ce_harvest") ? Map.of(
                    BetterThanWolvesTilling.id("ce_harvest/a.json"), resource(good),
                    BetterThanWolvesTilling.id("ce_harvest/b.json"), resource(bad)) : Map.of());
            assertEquals(CeHarvest.Kind.SHOVEL, CeHarvest.rule(class_2246.field_10566.method_9564()).kind());
            assertNull(CeHarvest.rule(class_2246.field_10102.method_9564()), "the unknown tool skips its file");
            // A reload replaces the rules rather than adding to them, so the shipped ore rule is
            // gone.
            assertNull(CeHarvest.rule(class_2246.field_10212.method_9564()), "the earlier rules are gone");
        } finally {
            // Runs even when an assertion fails, so the shipped rules return for every later test.
            ServerHost.reloadData();
        }
        assertNotNull(CeHarvest.rule(class_2246.field_10212.method_9564()));
    }

    private static class_3298 resource(String json) {
        // The resource opens a new UTF-8 stream over the JSON text each time it is read.
        return new class_3298(() -> new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
    }
}
