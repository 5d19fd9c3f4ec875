package ixveren.java;

import ixveren.java.strata.LooseShapes;
import ixveren.java.tools.NetheriteChisel;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;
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
 * initializer registers); the strata stones, loose shapes and the netherite chisel register; the
 * chisel grade rules the tough_environment mixins ask ChiselStrata about.
 */
class J05ChiselingTest {

    /** A block or item another mod registers, added once to the shared registry. */
    private static <T> T registered(class_2378<T> registry, class_2960 id, T value) {
        if (!registry.method_10250(id)) class_2378.method_10230(registry, id, value);
        return registry.method_10223(id);
    }

    private static class_2248 ore(String path) {
        return registered(class_7923.field_41175, class_2960.method_60655("universal_ores", path),
                new class_2248(class_4970.class_2251.method_9637()));
    }

    @Test
    void aChiselOnAUniversalOreGivesBackTheHostStoneAndTheDust() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_1792 dust = registered(class_7923.field_41178, class_2960.method_60655("tough_environment", "dust_iron"),
                new class_1792(new class_1792.class_1793()));
        TestData.tag(class_7923.field_41178, class_6862.method_40092(class_7924.field_41197,
                class_2960.method_60655("tough_environment", "chisels")), NetheriteChisel.CHISEL_NETHERITE);
        class_2338 pos = new class_2338(5000, 64, 5000);
        level.method_8652(pos, ore("tuff_iron_ore").method_9564(), 3);
        class_1799 chisel = new class_1799(NetheriteChisel.CHISEL_NETHERITE);
        class_3222 player = new class_3222(server, level, "t6_chiseler");
        player.method_6122(class_1268.field_5808, chisel);

        assertFalse(player.field_13974.method_14266(pos), "the break becomes a chiseling");
        assertTrue(level.method_8320(pos).method_27852(class_2246.field_27165), "back to tuff");
        List<class_1542> drops = level.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> true);
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).method_6983().method_31574(dust));
        assertEquals(1, chisel.method_7919());
    }

    @Test
    void withoutAChiselOrDustTheOreRulesHoldBack() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_2338 pos = new class_2338(5002, 64, 5000);
        level.method_8652(pos, ore("blackstone_gold_ore").method_9564(), 3);
        class_3222 player = new class_3222(server, level, "t6_nochisel");
        assertFalse(OreChiseling.performChisel(level, pos, player, new class_1799(class_1802.field_8403)));
        assertTrue(level.method_8320(pos).method_27852(ore("blackstone_gold_ore")), "not a chisel: unchanged");

        // No tough_environment:dust_gold registered: the ore still turns to stone, with no drop.
        TestData.tag(class_7923.field_41178, class_6862.method_40092(class_7924.field_41197,
                class_2960.method_60655("tough_environment", "chisels")), NetheriteChisel.CHISEL_NETHERITE);
        assertTrue(OreChiseling.performChisel(level, pos, player, new class_1799(NetheriteChisel.CHISEL_NETHERITE)));
        assertTrue(level.method_8320(pos).method_27852(class_2246.field_23869));
        assertTrue(level.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> true).isEmpty());
    }

    @Test
    void theStrataStonesLooseShapesAndNetheriteChiselRegister() {
        TestHost.server();
        assertEquals(StrataStones.BASALT_SMALL_STONE, class_7923.field_41178.method_10223(BetterThanWolvesTilling.id("basalt_small_stone")));
        for (String wall : LooseShapes.WALLS) {
            assertTrue(class_7923.field_41175.method_10250(BetterThanWolvesTilling.id(wall + "_loose_wall")), wall);
        }
        assertInstanceOf(LoosePillarBlock.class, class_7923.field_41175.method_10223(BetterThanWolvesTilling.id("polished_basalt_loose")));
        assertTrue(class_7923.field_41175.method_10250(BetterThanWolvesTilling.id("mossy_stone_bricks_loose_stairs")));
        assertInstanceOf(ChiselItem.class, NetheriteChisel.CHISEL_NETHERITE);
        assertEquals(650, new class_1799(NetheriteChisel.CHISEL_NETHERITE).method_7936());
    }

    @Test
    void strata3StoneNeedsAnAdvancedChisel() {
        TestHost.server();
        TestData.tag(class_7923.field_41178, ChiselStrata.MODERN_CHISELS, class_1802.field_8371);
        TestData.tag(class_7923.field_41178, ChiselStrata.ADVANCED_CHISELS, class_1802.field_8802);
        TestData.tag(class_7923.field_41175, ChiselStrata.STONE_STRATA3, class_2246.field_10471);
        TestData.tag(class_7923.field_41175, ChiselStrata.STONE_STRATA1, class_2246.field_10340);
        assertTrue(ChiselStrata.chiselWorksHere(class_2246.field_10340.method_9564(), new class_1799(class_1802.field_8371)));
        assertFalse(ChiselStrata.chiselWorksHere(class_2246.field_10471.method_9564(), new class_1799(class_1802.field_8371)));
        assertTrue(ChiselStrata.chiselWorksHere(class_2246.field_10471.method_9564(), new class_1799(class_1802.field_8802)));
        assertFalse(ChiselStrata.chiselWorksHere(class_2246.field_10566.method_9564(), new class_1799(class_1802.field_8802)), "not stone");
    }
}
