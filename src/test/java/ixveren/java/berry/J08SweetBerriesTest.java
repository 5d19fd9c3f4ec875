/*
 * Checks the sweet berry rules by setting the world clock to chosen quarter days and forcing one
 * random tick at a time on a bush, then reading its age. The growth test moves the shared
 * overworld clock and puts it back in finally. The thorn test sends real use packets so the
 * use-block listener's damage, berry drop and shear wear run as they would for a client.
 */
package ixveren.java.berry;

import ixveren.java.TestHost;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3830;
import net.minecraft.class_2885;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J08: planted sweet berries. The woven SweetBerryBushMixin gives the vanilla bush a clock and a quarter
 * counter and hands its random ticks to SweetBerries: growth is counted in lit quarter days. The use-block
 * listener pricks a bare hand, wears shears instead, and picks a ripe bush back to stage 1.
 */
class J08SweetBerriesTest {

    /** One random tick in the given quarter day. */
    private static int tickInQuarter(class_3218 level, class_2338 pos, long quarter) {
        // Puts the clock at the start of the given quarter, SweetBerries.QUARTER ticks each, and
        // runs the bush's random tick with the world's random source.
        level.method_29199(quarter * SweetBerries.QUARTER);
        level.method_8320(pos).method_26199(level, pos, level.method_8409());
        // Returns the bush's age after that tick.
        return level.method_8320(pos).method_11654(class_3830.field_17000);
    }

    @Test
    void growthIsCountedInLitQuarterDays() {
        class_3218 level = TestHost.server().method_30002();
        // Saved so the clock goes back even if an assertion fails.
        long time = level.method_8532();
        try {
            class_2338 pos = new class_2338(8000, 64, 8000);
            level.method_29199(0);
            level.method_8652(pos, SweetBerries.fresh(class_2246.field_16999.method_9564(), level, 0), 3);
            // The lit quarters this position needs for stage 1; it takes pos, so the number can
            // differ from bush to bush.
            int need = SweetBerries.growQuarters(pos);
            // Quarters 1 to need - 1 each get one tick and the age stays 0.
            for (int q = 1; q < need; q++) assertEquals(0, tickInQuarter(level, pos, q));
            // Quarter need - 1 again: a second tick in a quarter moves nothing.
            assertEquals(0, tickInQuarter(level, pos, need - 1), "a second tick in the same quarter counts nothing");
            assertEquals(1, tickInQuarter(level, pos, need), "stage 1 after " + need + " lit quarters");
            // The quarter counter restarts at 0 when the stage goes up.
            assertEquals(0, level.method_8320(pos).method_11654(BerryProps.QUARTERS));
            // After stage 1 it takes two quarters per stage: need + 2 gives 2 and need + 4 gives
            // 3.
            tickInQuarter(level, pos, need + 1);
            assertEquals(2, tickInQuarter(level, pos, need + 2));
            tickInQuarter(level, pos, need + 3);
            assertEquals(3, tickInQuarter(level, pos, need + 4), "ripe four quarters after stage 1");

            class_2338 dark = new class_2338(8002, 64, 8000);
            // Stone two blocks above keeps this bush dark.
            level.method_8652(dark.method_10086(2), class_2246.field_10340.method_9564(), 3);
            level.method_29199(0);
            level.method_8652(dark, SweetBerries.fresh(class_2246.field_16999.method_9564(), level, 1), 3);
            // Nine quarters pass under the stone and the age stays at 1.
            for (int q = 1; q < 10; q++) tickInQuarter(level, dark, q);
            assertEquals(1, level.method_8320(dark).method_11654(class_3830.field_17000), "dark quarters don't count");
        } finally {
            level.method_29199(time);
        }
    }

    @Test
    void thornsPrickABareHandAndShearsWearInstead() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_2338 pos = new class_2338(8010, 64, 8000);
        // A ripe bush, age 3.
        level.method_8652(pos, class_2246.field_16999.method_9564().method_11657(class_3830.field_17000, 3), 3);
        class_3965 hit = new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false);

        class_3222 bare = new class_3222(server, level, "j08_picker");
        float health = bare.method_6032();
        bare.field_13987.method_12046(new class_2885(class_1268.field_5808, hit, 0));
        // A bare hand costs three health, sets the bush back to age 1 and drops one berry.
        assertEquals(health - 3.0f, bare.method_6032(), 1e-4, "pricked");
        assertEquals(1, level.method_8320(pos).method_11654(class_3830.field_17000), "picked back to stage 1");
        assertEquals(1, level.method_8390(class_1542.class, new class_238(pos).method_1014(1),
                e -> e.method_6983().method_31574(class_1802.field_16998)).size(), "one berry");

        class_3222 shearer = new class_3222(server, level, "j08_shearer");
        class_1799 shears = new class_1799(class_1802.field_8868);
        // Shears only in the off hand while the main hand does the use.
        shearer.method_6122(class_1268.field_5810, shears);
        health = shearer.method_6032();
        shearer.field_13987.method_12046(new class_2885(class_1268.field_5808, hit, 0));
        assertEquals(health, shearer.method_6032(), "shears in the off hand protect");
        // The shears take one point of wear instead of the player taking damage.
        assertEquals(1, shears.method_7919());
    }
}
