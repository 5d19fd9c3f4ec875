/*
 * Exercises chiseling, strata and loose shapes end to end against the shared TestHost server.
 * Content from tough_environment, universal_ores and bind is reached through registry lookups by
 * namespace and path. Most cases place a block in the overworld and have a named player hold the
 * attack with some tool through TestHost.holdAttack. They then check the block left behind, the
 * item entities within one block of it, and the tool's damage. The mortar case instead sends a
 * use-on-block packet through the player's network handler. The falling case only ticks the server
 * and watches for the falling block entity.
 */
package ixveren.java;

import ixveren.java.strata.LooseShapes;
import ixveren.java.tools.NetheriteChisel;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2350;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2760;
import net.minecraft.class_2885;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.btwr.tough_environment.block.blocks.ConvertingBlock;
import org.btwr.tough_environment.block.blocks.LoosePillarBlock;
import org.btwr.tough_environment.item.items.ChiselItem;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J05: chiseling and strata. A chisel finishing the break of a universal-ores ore turns it back
 * into its host stone and drops the tough-environment dust (through the break listener the
 * initializer registers); a chisel cracks stone through tough_environment's converting block, a rock a crack; the strata stones, loose shapes and the netherite chisel register;
 * tough_environment's break speed rules let an advanced chisel, and only that, work strata 3 stone; a clay ball mortars
 * each kind of loose shape into the game's block, and a wooden chisel a sneaking player lays down is bind's chisel.
 */
class J05ChiselingTest {

    /**
     * Looks an entry up by namespace and path, so other mods' content can be used without
     * importing their constants.
     */
    private static <T> T entry(class_2378<T> registry, String namespace, String path) {
        return registry.method_10223(class_2960.method_60655(namespace, path));
    }

    @Test
    void aChiselOnAUniversalOreGivesBackTheHostStoneAndTheDust() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_2248 ore = entry(class_7923.field_41175, "universal_ores", "tuff_iron_ore");
        class_2338 pos = new class_2338(5000, 64, 5000);
        level.method_8652(pos, ore.method_9564(), 3);
        class_1799 chisel = new class_1799(entry(class_7923.field_41178, "tough_environment", "chisel_diamond"));
        // A positive count means the hold ended within 200 ticks; the checks after it show the
        // hold ended as a chiseling, not a plain break.
        assertTrue(TestHost.holdAttack(TestHost.player("j05_ore", pos, chisel), pos, 200) > 0, "the break becomes a chiseling");
        assertTrue(level.method_8320(pos).method_27852(class_2246.field_27165), "back to tuff");
        // Item entities within one block of pos; there must be exactly one, the iron dust.
        List<class_1542> drops = level.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> true);
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).method_6983().method_31574(entry(class_7923.field_41178, "tough_environment", "dust_iron")));
        // One chiseling costs the chisel one point of damage.
        assertEquals(1, chisel.method_7919());
    }

    @Test
    void aChiselCracksStoneStepByStepAndEachCrackDropsARock() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_2338 pos = new class_2338(5010, 64, 5000);
        level.method_8652(pos, class_2246.field_10340.method_9564(), 3);
        class_1799 chisel = new class_1799(entry(class_7923.field_41178, "tough_environment", "chisel_iron"));
        // the iron chisel is a modern chisel: it cracks two break levels at a time, and the next break ends the stone
        List<Integer> levels = new java.util.ArrayList<>();
        int rocks = 0;
        // Stops when the spot is air or after 10 holds, so a stone that never breaks cannot loop
        // forever.
        while (!level.method_8320(pos).method_26215() && levels.size() < 10) {
            assertTrue(TestHost.holdAttack(TestHost.player("j05_cracker", pos, chisel), pos, 200) > 0, "each crack is a break held to its end");
            class_2680 after = level.method_8320(pos);
            // Records BREAK_LEVEL after each hold, or -1 once the spot is air.
            levels.add(after.method_26215() ? -1 : after.method_11654(ConvertingBlock.BREAK_LEVEL));
            for (class_1542 drop : level.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> true)) {
                assertTrue(drop.method_6983().method_31574(entry(class_7923.field_41178, "tough_environment", "rock_stone")));
                rocks += drop.method_6983().method_7947();
                // Each counted drop is removed, so the next crack's search finds only new rocks.
                drop.method_31472();
            }
        }
        // Five holds in total: the first turns plain stone into the converting block at level 0,
        // each of the next three adds 2, and the fifth leaves air.
        assertEquals(List.of(0, 2, 4, 6, -1), levels, "stone_converting's break levels, then air");
        assertEquals(5, rocks, "one rock per crack");
        // Damage 5 matches the five holds, one point each.
        assertEquals(5, chisel.method_7919(), "the chisel wears on each crack");
    }

    @Test
    void theStrataStonesLooseShapesAndNetheriteChiselRegister() {
        TestHost.server();
        // The registered item must be the very instance held in the StrataStones constant.
        assertEquals(StrataStones.BASALT_SMALL_STONE, class_7923.field_41178.method_10223(BetterThanWolvesTilling.id("basalt_small_stone")));
        for (String wall : LooseShapes.WALLS) {
            assertTrue(class_7923.field_41175.method_10250(BetterThanWolvesTilling.id(wall + "_loose_wall")), wall);
        }
        assertInstanceOf(LoosePillarBlock.class, class_7923.field_41175.method_10223(BetterThanWolvesTilling.id("polished_basalt_loose")));
        assertTrue(class_7923.field_41175.method_10250(BetterThanWolvesTilling.id("mossy_stone_bricks_loose_stairs")));
        assertInstanceOf(ChiselItem.class, NetheriteChisel.CHISEL_NETHERITE);
        // A stack of the netherite chisel has a maximum damage of 650.
        assertEquals(650, new class_1799(NetheriteChisel.CHISEL_NETHERITE).method_7936());
        // The tools tab is fetched from its registry. Its listed stacks are then searched for each
        // of the three chisels.
        net.minecraft.class_1761 tools = class_7923.field_44687.method_29107(net.minecraft.class_7706.field_41060);
        tools.method_47306();
        for (var chisel : List.of(org.btwr.tough_environment.item.ModItems.CHISEL_WOOD, org.btwr.tough_environment.item.ModItems.CHISEL_DIAMOND,
                NetheriteChisel.CHISEL_NETHERITE)) {
            assertTrue(tools.method_47313().stream().anyMatch(s -> s.method_31574(chisel)), "the tools tab lists " + chisel);
        }
    }

    @Test
    void toughEnvironmentsSpeedRulesSlowStrataThreeButNotAChisel() {
        class_3218 level = TestHost.server().method_30002();
        // Places deepslate at x on row 5000 and times a hold of up to 300 ticks by a player named
        // after x.
        java.util.function.BiFunction<class_1799, Integer, Integer> ticks = (held, x) -> {
            class_2338 pos = new class_2338(x, 64, 5000);
            level.method_8652(pos, class_2246.field_28888.method_9564(), 3);
            return TestHost.holdAttack(TestHost.player("j05_deep" + x, pos, held), pos, 300);
        };
        // deepslate is strata 3: an iron (modern) pickaxe has it as a problem, so only a bare hand's speed, 1 / 3 / 30
        assertEquals(90, ticks.apply(new class_1799(class_1802.field_8403), 5020));
        // -1 means the stick did not break the deepslate within 300 ticks.
        assertEquals(-1, ticks.apply(new class_1799(class_1802.field_8600), 5021), "a stick: unfeasible");
        // a chisel is exempt from those rules (else it would be unfeasible): the advanced one breaks it, while the
        // mod's own strata rule leaves strata 3 to the advanced chisel alone
        assertTrue(ticks.apply(new class_1799(NetheriteChisel.CHISEL_NETHERITE), 5022) > 0, "an advanced chisel");
        // The diamond chisel, a modern one, is held back by the strata rule, so the cap runs out
        // and the result is -1.
        assertEquals(-1, ticks.apply(new class_1799(org.btwr.tough_environment.item.ModItems.CHISEL_DIAMOND), 5023), "a modern chisel");
    }

    @Test
    void theNetheriteChiselTurnsATuffGoldOreToTuffAndGoldDust() {
        // the mod's own tough_environment:chisels entry makes it a chisel for OreChiseling
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_2338 pos = new class_2338(5030, 64, 5030);
        level.method_8652(pos, entry(class_7923.field_41175, "universal_ores", "tuff_gold_ore").method_9564(), 3);
        // The cap is 400 ticks, and a positive count only says the hold ended; the block and drop
        // checks show what kind of end it was.
        assertTrue(TestHost.holdAttack(TestHost.player("j05_netherite", pos, new class_1799(NetheriteChisel.CHISEL_NETHERITE)), pos, 400) > 0);
        assertTrue(level.method_8320(pos).method_27852(class_2246.field_27165), "back to tuff");
        List<class_1542> drops = level.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> true);
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).method_6983().method_31574(entry(class_7923.field_41178, "tough_environment", "dust_gold")));
    }

    @Test
    void aPlayersClayBallMortarsEachKindOfLooseShapeAndAPlacedWoodenChiselIsAChisel() {
        class_3218 level = TestHost.server().method_30002();
        // Each pair is a loose block path in the mod's namespace and the game block path it should
        // mortar into, covering walls, full blocks, fences, slabs and stairs.
        String[][] shapes = {{"blackstone_bricks_loose_wall", "polished_blackstone_brick_wall"},
                {"polished_granite_loose", "polished_granite"}, {"deepslate_tiles_loose", "deepslate_tiles"},
                {"nether_bricks_loose_fence", "nether_brick_fence"}, {"slab_deepslate_tiles_loose", "deepslate_tile_slab"},
                {"polished_blackstone_loose_stairs", "polished_blackstone_stairs"}, {"tuff_bricks_loose", "tuff_bricks"},
                {"slab_tuff_loose", "tuff_slab"}, {"blackstone_bricks_loose_stairs", "polished_blackstone_brick_stairs"}};
        int x = 5600;
        for (String[] shape : shapes) {
            class_2338 pos = new class_2338(x++, 64, 5600);
            // Stone goes under each spot because a loose shape over air falls, as the last test
            // shows.
            level.method_8652(pos.method_10074(), class_2246.field_10340.method_9564(), 3);
            class_2680 loose = entry(class_7923.field_41175, "better-than-ocelots", shape[0]).method_9564();
            // Only stair shapes have the half property. They get a set facing and half, so the
            // check below can see both survive the mortaring.
            if (loose.method_28498(class_2510.field_11572)) {
                loose = loose.method_11657(class_2510.field_11571, class_2350.field_11034).method_11657(class_2510.field_11572, class_2760.field_12619);
            }
            level.method_8652(pos, loose, 3);
            // Two clay balls are given, so one left afterwards shows exactly one was used.
            class_1799 clay = new class_1799(class_1802.field_8696, 2);
            use(TestHost.player("j05_mason", pos, clay), pos);
            class_2680 mortared = level.method_8320(pos);
            // The message is the loose path, so a failure names the shape that did not mortar.
            assertTrue(mortared.method_27852(entry(class_7923.field_41175, "minecraft", shape[1])), shape[0]);
            if (loose.method_28498(class_2510.field_11572)) {
                assertEquals(List.of(class_2350.field_11034, class_2760.field_12619),
                        List.of(mortared.method_11654(class_2510.field_11571), mortared.method_11654(class_2510.field_11572)), "the stairs keep facing and half");
            }
            assertEquals(1, clay.method_7947(), "one clay ball is used");
        }
        // a sneaking player lays a wooden chisel on a block's top: bind shows it as a chisel
        class_2338 stone = new class_2338(x, 64, 5600);
        level.method_8652(stone, class_2246.field_10340.method_9564(), 3);
        class_3222 player = TestHost.player("j05_binder", stone, new class_1799(org.btwr.tough_environment.item.ModItems.CHISEL_WOOD));
        player.method_5660(true);
        use(player, stone);
        // The block entity above the stone holds the laid-down tool, and its category must be
        // CHISEL.
        assertEquals(org.btwr.bind.block.PlacedToolBlock.Category.CHISEL,
                ((org.btwr.bind.block.PlacedToolBlock.Entity) level.method_8321(stone.method_10084())).getCategory());
    }

    private static void use(class_3222 player, class_2338 pos) {
        // Builds a use-on-block packet: main hand, hit on the block's top face at pos, not inside
        // the block, sequence 0. It is handed to the player's network handler as if the client had
        // sent it.
        player.field_13987.method_12046(new class_2885(class_1268.field_5808,
                new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false), 0));
    }

    @Test
    void aLooseWallOverAirFallsAndLandsAndOnStoneStays() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_2338 overAir = new class_2338(5500, 70, 5500);
        class_2338 onStone = new class_2338(5502, 70, 5500);
        // The overAir wall has open space down to this floor at y 66, so it should come to rest at
        // y 67.
        class_2338 floor = new class_2338(5500, 66, 5500);
        level.method_8652(floor, class_2246.field_10340.method_9564(), 3);
        level.method_8652(onStone.method_10074(), class_2246.field_10340.method_9564(), 3);
        class_2248 wall = entry(class_7923.field_41175, "better-than-ocelots", "tuff_loose_wall");
        level.method_8652(overAir, wall.method_9564(), 3);
        level.method_8652(onStone, wall.method_9564(), 3);
        // Five ticks are enough for the unsupported wall to leave its spot as a falling block
        // entity.
        for (int i = 0; i < 5; i++) net.fabricmc.loader.impl.ServerHost.tick(server);
        assertTrue(level.method_8320(overAir).method_26215(), "the loose wall fell");
        // Counts falling block entities within one block whose carried state is the wall; there
        // must be exactly one.
        assertEquals(1, level.method_8390(net.minecraft.class_1540.class, new class_238(overAir).method_1014(1),
                e -> e.method_6962().method_27852(wall)).size(), "as a falling block");
        // Forty more ticks give the fall from y 70 to y 67 time to end.
        for (int i = 0; i < 40; i++) net.fabricmc.loader.impl.ServerHost.tick(server);
        assertTrue(level.method_8320(floor.method_10084()).method_27852(wall), "it landed on the floor as the wall");
        // No falling block entity is left within five blocks of the floor once the wall has
        // landed.
        assertTrue(level.method_8390(net.minecraft.class_1540.class, new class_238(floor).method_1014(5), e -> true).isEmpty());
        // The wall on stone never moved.
        assertTrue(level.method_8320(onStone).method_27852(wall));
    }
}
