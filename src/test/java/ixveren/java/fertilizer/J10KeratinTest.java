/*
 * Places farmland with a crop above it and uses stacks on it through the server-side block-use
 * call, so Keratin's use-block listener sees the click. The tests check the soil tiers and their
 * growth multipliers. They also check that a stack shrinks only when the soil block actually
 * changes.
 */
package ixveren.java.fertilizer;

import ixveren.java.TestHost;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J10: keratin fertilizer through the use-block listener Keratin registers: keratin on farmland
 * gives keratin farmland (x2 growth), bone meal on that gives fertilized keratin farmland (x4),
 * clicking the crop works on the soil below, and an item is used only when the soil changes.
 */
class J10KeratinTest {

    /**
     * Puts the stack in the main hand and uses it on the top-centre of pos. The test keeps the
     * same stack object, so its count shows what was consumed.
     */
    private static class_1269 use(class_3222 player, class_1799 stack, class_2338 pos) {
        player.method_6122(class_1268.field_5808, stack);
        return player.field_13974.method_14262(player, player.method_51469(), stack, class_1268.field_5808,
                new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
    }

    @Test
    void keratinThenBoneMealStackTheFertilizerTiers() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_3222 player = new class_3222(server, level, "j10_farmer");
        class_2338 soil = new class_2338(10000, 64, 10000);
        // Moisture 5 is set on the soil so the test can see that it carries over; the crop goes
        // one block above.
        level.method_8652(soil, class_2246.field_10362.method_9564().method_11657(class_2344.field_11009, 5), 3);
        level.method_8652(soil.method_10084(), class_2246.field_10609.method_9564(), 3);

        class_1799 keratin = new class_1799(Keratin.KERATIN, 2);
        // Keratin farmland is reached from a stack of 2 and leaves a count of 1.
        assertTrue(use(player, keratin, soil).method_23665());
        assertTrue(level.method_8320(soil).method_27852(Keratin.FARMLAND_KERATIN));
        assertEquals(5, level.method_8320(soil).method_11654(class_2344.field_11009), "moisture carries over");
        assertEquals(1, keratin.method_7947());

        class_1799 boneMeal = new class_1799(class_1802.field_8324, 2);
        // Clicking the crop rather than the soil still upgrades the soil below it.
        assertTrue(use(player, boneMeal, soil.method_10084()).method_23665(), "the crop's soil is fertilized");
        assertTrue(level.method_8320(soil).method_27852(Keratin.FARMLAND_FERTILIZED_KERATIN));
        assertEquals(1, boneMeal.method_7947());

        // The tiers multiply plant growth by 2 and by 4.
        assertEquals(2.0f, Keratin.FARMLAND_KERATIN.btwr$getPlantGrowthOnMultiplier(level, soil, class_2246.field_10609));
        assertEquals(4.0f, Keratin.FARMLAND_FERTILIZED_KERATIN.btwr$getPlantGrowthOnMultiplier(level, soil, class_2246.field_10609));
    }

    @Test
    void nothingIsUsedWhereTheSoilWouldNotChange() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_3222 player = new class_3222(server, level, "j10_waster");
        class_2338 farmland = new class_2338(10002, 64, 10000);
        level.method_8652(farmland, class_2246.field_10362.method_9564(), 3);
        class_1799 boneMeal = new class_1799(class_1802.field_8324);
        // With no change possible, the result is field_5811 and the count stays at 1.
        assertEquals(class_1269.field_5811, use(player, boneMeal, farmland), "bone meal needs keratin farmland");
        assertEquals(1, boneMeal.method_7947());

        class_2338 dirt = new class_2338(10004, 64, 10000);
        level.method_8652(dirt, class_2246.field_10566.method_9564(), 3);
        class_1799 keratin = new class_1799(Keratin.KERATIN);
        assertEquals(class_1269.field_5811, use(player, keratin, dirt));
        assertEquals(1, keratin.method_7947());
        // The dirt block is also left unchanged.
        assertTrue(level.method_8320(dirt).method_27852(class_2246.field_10566));
    }
}
