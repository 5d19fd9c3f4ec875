/*
 * Drives crop growth through single random ticks on blocks placed at fixed coordinates in the
 * overworld of TestHost's server. Each test uses its own x column so its placements never collide
 * with another test's. plant and wheat put soil directly under the crop and return the crop's
 * position. randomTick runs the block state's random tick, and the tests read the resulting state
 * back from the level. One test instead ticks the whole server at time 18000 with a game rule
 * raised, restoring the time and the rule in a finally block; the hoe and seed tests go through
 * the player's interaction handlers.
 */
package ixveren.java;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2885;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J06: crop growth as BlockStateBaseMixin's random-tick hook runs it. A crop carrying
 * growth_progress banks progress on lit ticks and steps an age once a stage's worth is banked;
 * a crop in the dark or over weedy soil does not grow, and a hoe used on the crop pulls the weeds.
 */
class J06CropGrowthTest {

    /** A crop that carries growth_progress, as the crops the rule is written for do. */
    static final class ProgressCrop extends class_2302 {
        ProgressCrop() {
            super(class_4970.class_2251.method_9637().method_9634());
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            // Adds CropGrowth.GROWTH_PROGRESS beside the age property field_10835, so every state
            // of this crop carries banked progress for the growth rule to read and write.
            builder.method_11667(field_10835, CropGrowth.GROWTH_PROGRESS);
        }
    }

    /** Started first, so CropGrowth sees btwr_sl loaded as it would in the game. */
    private static final class_3218 LEVEL = TestHost.server().method_30002();
    /**
     * One shared instance; the dark and weedy tests compare against its default state, so those
     * crops must end with neither age nor banked progress changed.
     */
    private static final ProgressCrop CROP = new ProgressCrop();

    /** One random tick of the block state (BlockStateBaseMixin's bts$cropGrowth is woven into it). */
    private static void randomTick(class_3218 level, class_2338 pos) {
        // Reads the state fresh on each call, so the state a previous tick wrote is the one ticked
        // next; any chance-based step draws from the level's own random source.
        level.method_8320(pos).method_26199(level, pos, level.method_8409());
    }

    private static class_2338 plant(class_3218 level, int x, class_2680 soil, class_2680 crop) {
        // Fixed y 64 and z 6100; callers pass distinct even x values from 6000 to 6008, so no two
        // tests share a crop or soil block.
        class_2338 pos = new class_2338(x, 64, 6100);
        // Soil goes in first so the crop is placed onto it.
        level.method_8652(pos.method_10074(), soil, 3);
        level.method_8652(pos, crop, 3);
        return pos;
    }

    @Test
    void aLitCropBanksProgressAndAdvancesAStage() {
        class_3218 level = LEVEL;
        class_2338 pos = plant(level, 6000, class_2246.field_10362.method_9564(), CROP.method_9564());
        int ticks = 0;
        // Stops as soon as the age leaves 0; the 2000-tick ceiling ends a run that never grows,
        // and the assert after the loop then fails.
        while (CROP.method_9829(level.method_8320(pos)) == 0 && ticks < 2000) {
            randomTick(level, pos);
            ticks++;
            class_2680 now = level.method_8320(pos);
            // While the age is still 0 the banked progress must stay below 6, as the message puts
            // it 42 points over 7 stages; reaching 6 without stepping the age fails here.
            if (CROP.method_9829(now) == 0) assertTrue(now.method_11654(CropGrowth.GROWTH_PROGRESS) < 6, "42 / 7 per stage");
        }
        assertEquals(1, CROP.method_9829(level.method_8320(pos)));
        // Progress rises by at most one point per tick, so reaching age 1 takes at least 6 ticks;
        // stepping on tick 5 would fail.
        assertTrue(ticks >= 6, "one point per tick at most: " + ticks);
    }

    @Test
    void noGrowthInTheDarkOrOverWeeds() {
        class_3218 level = LEVEL;
        class_2338 dark = plant(level, 6002, class_2246.field_10362.method_9564(), CROP.method_9564());
        // Stone three blocks above the crop shuts out the sky; the last assert confirms
        // CropLight.effectiveLight at the crop is below 8.
        level.method_8652(dark.method_10086(3), class_2246.field_10340.method_9564(), 3);
        class_2338 weedy = plant(level, 6004, class_2246.field_10362.method_9564().method_11657(Weeds.WEEDS, 2), CROP.method_9564());
        // Carrots over soil with a weed level of only 1 show that weeds also stop a crop without
        // the progress property.
        class_2338 carrots = plant(level, 6006, class_2246.field_10362.method_9564().method_11657(Weeds.WEEDS, 1), class_2246.field_10609.method_9564());
        // 500 ticks each; afterwards equality with the default state means nothing moved at all.
        for (int i = 0; i < 500; i++) {
            randomTick(level, dark);
            randomTick(level, weedy);
            randomTick(level, carrots);
        }
        assertEquals(CROP.method_9564(), level.method_8320(dark));
        assertEquals(CROP.method_9564(), level.method_8320(weedy));
        assertEquals(class_2246.field_10609.method_9564(), level.method_8320(carrots));
        assertTrue(CropLight.effectiveLight(level, dark) < 8);
    }

    @Test
    void aHoeOnTheCropPullsTheWeedsAndGrowthResumes() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_2338 pos = plant(level, 6008, class_2246.field_10362.method_9564().method_11657(Weeds.WEEDS, 3), class_2246.field_10609.method_9564());
        class_3222 player = new class_3222(server, level, "j06_weeder");
        class_1799 hoe = new class_1799(class_1802.field_8609);
        player.method_6122(class_1268.field_5808, hoe);

        // Uses the hoe on the crop block itself, striking its top face at its centre; the next
        // assert checks the returned result.
        class_1269 result = player.field_13974.method_14262(player, level, hoe, class_1268.field_5808,
                new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
        assertTrue(result.method_23665());
        // The soil below loses all its weeds, and the hoe's method_7919 reads 1 after one use.
        assertEquals(0, level.method_8320(pos.method_10074()).method_11654(Weeds.WEEDS));
        assertEquals(1, hoe.method_7919());
        // Ticks until the carrots leave their default state, at most 5000 times; any change at all
        // counts as growth resuming.
        for (int i = 0; i < 5000 && class_2246.field_10609.method_9564().equals(level.method_8320(pos)); i++) {
            randomTick(level, pos);
        }
        assertFalse(class_2246.field_10609.method_9564().equals(level.method_8320(pos)), "the carrots grow again");
    }

    /** Wheat at (x, 64, 24600) on farmland, roofed with stone at y 66 when asked. */
    private static class_2338 wheat(class_3218 level, int x, boolean roof) {
        // z 24600 keeps this group apart from the other plots; callers use x 6600, 6630 and 6660,
        // 30 apart.
        class_2338 pos = new class_2338(x, 64, 24600);
        level.method_8652(pos.method_10074(), class_2246.field_10362.method_9564(), 3);
        level.method_8652(pos, class_2246.field_10293.method_9564(), 3);
        // The roof at y 66 leaves one block of air over the crop.
        if (roof) level.method_8652(pos.method_10086(2), class_2246.field_10340.method_9564(), 3);
        return pos;
    }

    @Test
    void atMidnightRoofedWheatGrowsBesideALanternOnlyAndTheFieldRests() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        long time = level.method_8532();
        class_2338 lit = wheat(level, 6600, true);
        // The block east of the first wheat is the light source the message calls a lantern.
        level.method_8652(lit.method_10078(), class_2246.field_16541.method_9564(), 3);
        class_2338 dark = wheat(level, 6630, true);
        class_2338 field = wheat(level, 6660, false);
        class_3222 player = new class_3222(server, level, "j06_night_farmer");
        // The player stands at the dark wheat, so the three plots lie within 30 blocks of it.
        player.method_5814(6630.5, 64, 24600.5);
        level.method_8649(player);
        level.method_29199(18000L);
        // The rule is raised to 1024 for the run; the finally block puts it back to 3, restores
        // the time and removes the player, with one more tick so the removal is processed.
        level.method_8450().method_20746(class_1928.field_19399).method_35236(1024, server);
        try {
            for (int i = 0; i < 1000; i++) ServerHost.tick(server);
        } finally {
            level.method_8450().method_20746(class_1928.field_19399).method_35236(3, server);
            level.method_29199(time);
            player.method_31472();
            ServerHost.tick(server);
        }
        // The lit wheat must have left its default state; the dark and open-field wheat must still
        // equal it.
        assertTrue(class_2246.field_10293.method_9564() != level.method_8320(lit), "lit by the lantern, it grows");
        assertEquals(class_2246.field_10293.method_9564(), level.method_8320(dark), "roofed in the dark");
        assertEquals(class_2246.field_10293.method_9564(), level.method_8320(field), "open field at midnight");
    }

    @Test
    void seedsUsedOnFarmlandArePlantedAndNowhereElse() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        // Two targets two blocks apart: farmland, and plain stone as the control.
        class_2338 farmland = new class_2338(6150, 64, 6150), stone = new class_2338(6152, 64, 6150);
        level.method_8652(farmland, class_2246.field_10362.method_9564(), 3);
        level.method_8652(stone, class_2246.field_10340.method_9564(), 3);
        class_3222 player = new class_3222(server, level, "j06_sower");
        class_1799 seeds = new class_1799(class_1802.field_8317, 2);
        player.method_6122(class_1268.field_5808, seeds);
        for (class_2338 pos : new class_2338[] {farmland, stone}) {
            // Sends a use-on-block packet for each target's top face through the network handler,
            // so the full server path handles the seeds.
            player.field_13987.method_12046(new class_2885(class_1268.field_5808,
                    new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false), 0));
        }
        assertTrue(level.method_8320(farmland.method_10084()).method_27852(class_2246.field_10293), "wheat planted");
        assertTrue(level.method_8320(stone.method_10084()).method_26215(), "wheat stays only on farmland");
        // Only the farmland use spends a seed, so 1 of the 2 remains.
        assertEquals(1, seeds.method_7947());
    }
}
