/*
 * Checks block and item uses against one shared overworld and one player created once before all
 * tests. Loose mud and its slab are packed, matching scattered sand slabs merge into a full block,
 * a small rock is placed only from a top-face hit, and cement spreads and then sets to stone.
 * Obsidian buckets scoop and pour water, lava and soul lava, and drain a waterlogged chest. Each
 * test builds on its own stone block along z 0, ten or more apart in x. Block uses go through
 * use(), while the bucket tests send item-use packets from a player standing above the target and
 * looking straight down.
 */
package ixveren.java.mud;

import ixveren.java.TestHost;
import ixveren.java.bucket.ObsidianBuckets;
import ixveren.java.cement.Cement;
import ixveren.java.cement.CementBlock;
import ixveren.java.sand.ScatteredSand;
import ixveren.java.smallrock.RockVariant;
import ixveren.java.smallrock.SmallRock;
import ixveren.java.smallrock.SmallRockBlock;
import ixveren.java.smelter.SoulLavaFluid;

import com.bwt.items.BwtItems;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_2886;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3965;

import org.btwr.tough_environment.item.ModItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J36: packing mud, merging scattered sand slabs, laying small rocks, pouring cement, carrying fluids in obsidian buckets. */
class J36MudSandRocksCementBucketsTest {
    /**
     * Shared by every test and set in start(), so no test can run before it exists.
     */
    private static class_3218 world;
    private static class_3222 player;

    @BeforeAll
    static void start() {
        world = TestHost.server().method_30002();
        // One player serves every test, and each use first replaces its main-hand stack.
        player = new class_3222(TestHost.server(), world, "j36");
    }

    private static class_2338 floor(int x) {
        class_2338 pos = new class_2338(x, 64, 0);
        // Returns the stone's position; callers take the cell above it for the block under test.
        world.method_8652(pos, class_2246.field_10340.method_9564(), 3);
        return pos;
    }

    private static class_3965 hit(class_2338 pos, class_2350 side) {
        // Aims at the block's center on the given face.
        return new class_3965(class_243.method_24953(pos), side, pos, false);
    }

    private static class_1269 use(class_2338 pos, class_2350 side, class_1799 held) {
        player.method_6122(class_1268.field_5808, held);
        // The held stack goes into the main hand first, and the same instance is passed on, so the
        // caller's stack shows any count change; rockSitsOnlyOnTopFace relies on that.
        return player.field_13974.method_14262(player, world, held, class_1268.field_5808, hit(pos, side));
    }

    @Test
    void packingToolPacksLooseMudAndItsSlab() {
        class_2338 mud = floor(36000).method_10084();
        world.method_8652(mud, MudContent.MUD_LOOSE.method_9564(), 3);
        // The use must succeed, and the loose mud must be replaced by the exact default state of
        // class_2246.field_37556, compared by identity.
        assertTrue(use(mud, class_2350.field_11036, new class_1799(class_1802.field_8861)).method_23665());
        assertSame(class_2246.field_37556.method_9564(), world.method_8320(mud));
        class_2338 slab = floor(36010).method_10084();
        world.method_8652(slab, MudContent.SLAB_MUD_LOOSE.method_9564(), 3);
        use(slab, class_2350.field_11036, new class_1799(class_1802.field_8861));
        assertTrue(world.method_8320(slab).method_27852(MudContent.PACKED_MUD_SLAB));
        // packed mud does not pack again, and other items do nothing
        assertEquals(class_1269.field_5811, use(mud, class_2350.field_11036, new class_1799(class_1802.field_8861)));
        // A second pack on the packed mud and an item other than field_8861 on the packed slab
        // must both give field_5811.
        assertEquals(class_1269.field_5811, use(slab, class_2350.field_11036, new class_1799(class_1802.field_8046)));
    }

    @Test
    void slabPlacedIntoSameScatteredSandSlabMakesFullBlock() {
        class_2338 below = floor(36050);
        world.method_8652(below.method_10084(), ScatteredSand.SCATTERED_SAND_SLAB.method_9564(), 3);
        class_1750 slabPlacement = new class_1750(player, class_1268.field_5808,
                new class_1799(ScatteredSand.SCATTERED_SAND_SLAB), hit(below, class_2350.field_11036));
        // The hit is on the top of the block below, so the placement lands in the cell that
        // already holds the same slab and must yield the full scattered sand block.
        assertSame(ScatteredSand.SCATTERED_SAND.method_9564(), ScatteredSand.SCATTERED_SAND_SLAB.method_9605(slabPlacement));
        // a red sand slab into a sand slab stays a slab
        assertTrue(ScatteredSand.SCATTERED_RED_SAND_SLAB.method_9605(slabPlacement).method_27852(ScatteredSand.SCATTERED_RED_SAND_SLAB));
    }

    @Test
    void rockSitsOnlyOnTopFace() {
        class_2338 floor = floor(36100);
        class_1799 rocks = new class_1799(ModItems.ROCK_TUFF, 2);
        // A hit on the east face must be refused and use no rock; the count of 1 later shows only
        // the top-face use spent one of the two.
        assertEquals(class_1269.field_5811, use(floor, class_2350.field_11034, rocks));
        assertTrue(use(floor, class_2350.field_11036, rocks).method_23665());
        class_2680 rock = world.method_8320(floor.method_10084());
        assertTrue(rock.method_27852(SmallRock.SMALL_ROCK));
        assertEquals(RockVariant.TUFF, rock.method_11654(SmallRockBlock.VARIANT));
        assertEquals(1, rocks.method_7947());
        // the cell above is taken now
        assertEquals(class_1269.field_5811, use(floor, class_2350.field_11036, rocks));
    }

    @Test
    void cementFlowsFromItsBucketAndSets() {
        class_2338 floor = floor(36200);
        assertTrue(use(floor, class_2350.field_11036, new class_1799(BwtItems.cementBucketItem)).method_23665());
        class_2338 source = floor.method_10084();
        assertTrue(world.method_8320(source).method_27852(Cement.CEMENT));
        assertTrue(player.method_5998(class_1268.field_5808).method_31574(class_1802.field_8550));
        // After exactly SPREAD_DELAY ticks the cement must have reached the cell east of the
        // source, with DISTANCE 1 for one step from it.
        for (int i = 0; i < CementBlock.SPREAD_DELAY; i++) ServerHost.tick(TestHost.server());
        class_2680 side = world.method_8320(source.method_10078());
        assertTrue(side.method_27852(Cement.CEMENT));
        assertEquals(1, side.method_11654(CementBlock.DISTANCE));
        // The loop starts at SPREAD_DELAY, so the ticks since pouring add up to SET_TICKS, by
        // which the source must have turned to stone.
        for (int i = CementBlock.SPREAD_DELAY; i < CementBlock.SET_TICKS; i++) ServerHost.tick(TestHost.server());
        assertSame(class_2246.field_10340, world.method_8320(source).method_26204());
    }

    /** Scoops the source at x with an empty obsidian bucket, then pours it back from the full one. */
    private static void scoopAndPour(int x, class_2680 source, class_3611 fluid, class_1792 full) {
        class_2338 pool = floor(x).method_10084();
        world.method_8652(pool, source, 3);
        // The player stands one block above the pool cell with pitch 90, looking straight down, so
        // the bucket use aims at the pool.
        player.method_5814(x + 0.5, 66.0, 0.5);
        player.method_36457(90.0F);
        player.method_6122(class_1268.field_5808, new class_1799(ObsidianBuckets.EMPTY));
        player.field_13987.method_12065(new class_2886(class_1268.field_5808, 0));
        class_1799 filled = player.method_6047();
        assertTrue(filled.method_31574(full));
        assertTrue(world.method_8320(pool).method_26215());
        // The filled bucket goes back in hand before the second packet, so the pour uses the
        // bucket just filled.
        player.method_6122(class_1268.field_5808, filled);
        player.field_13987.method_12065(new class_2886(class_1268.field_5808, 0));
        class_1799 emptied = player.method_6047();
        assertTrue(emptied.method_31574(ObsidianBuckets.EMPTY));
        // The fluid is read from the cell's fluid state and must be the same one that was scooped.
        assertSame(fluid, world.method_8316(pool).method_15772());
    }

    @Test
    void obsidianBucketsCarryWaterLavaAndSoulLava() {
        scoopAndPour(36300, class_2246.field_10382.method_9564(), class_3612.field_15910, ObsidianBuckets.WATER);
        scoopAndPour(36310, class_2246.field_10164.method_9564(), class_3612.field_15908, ObsidianBuckets.LAVA);
        scoopAndPour(36320, SoulLavaFluid.BLOCK.method_9564(), SoulLavaFluid.SOURCE, ObsidianBuckets.SOUL_LAVA);
        // the poured soul lava flows over its stone floor as the server ticks
        for (int i = 0; i < 40; i++) {
            ServerHost.tick(TestHost.server());
        }
        // X 36321, y 65 is the cell east of the soul lava pool, and after 40 ticks it must hold
        // the flowing form.
        assertSame(SoulLavaFluid.FLOWING, world.method_8316(new class_2338(36321, 65, 0)).method_15772());
    }

    @Test
    void anEmptyObsidianBucketDrainsAWaterloggedChestAndLeavesTheChest() {
        class_2338 chest = floor(36330).method_10084();
        // The chest is placed with that property true; the drain must turn it false and leave the
        // chest where it is.
        world.method_8652(chest, class_2246.field_10034.method_9564().method_11657(class_2281.field_10772, true), 3);
        player.method_5814(36330.5, 66.0, 0.5);
        player.method_36457(90.0F);
        player.method_6122(class_1268.field_5808, new class_1799(ObsidianBuckets.EMPTY));
        player.field_13987.method_12065(new class_2886(class_1268.field_5808, 0));
        assertTrue(player.method_6047().method_31574(ObsidianBuckets.WATER));
        assertSame(class_2246.field_10034.method_9564().method_11657(class_2281.field_10772, false), world.method_8320(chest));
    }
}
