/*
 * Checks that milk, mushroom stew, scute brushing and egg laying follow an animal's hunger, with
 * the running server driving each case. The holding helper builds a player with a counted stack,
 * and use sends the interaction through that player's connection so the world's own handling runs.
 * Output is judged by the held count falling by one on a successful use, and by the CowMilk,
 * GoatMilk, ArmadilloScutes and ChickenEggs readers. Counters are set one short of full, or the
 * hunger countdown to 1, so a single tick crosses the threshold under test.
 */
package ixveren.java.hunger;

import static org.junit.jupiter.api.Assertions.*;

import ixveren.java.ModAttachments;
import ixveren.java.TestHost;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6053;
import net.minecraft.class_9069;

import org.btwr.animageddon.data.ModDataAttachments;
import org.btwr.animageddon.data.attachments.CowMilkAttachedData;
import org.junit.jupiter.api.Test;

/**
 * J12: milk, eggs and scutes gated by hunger, as the world runs them: server ticks run the woven
 * animal tick, and a player milks, fills a bowl or brushes through the stand-in's interaction path
 * into the woven milking and brushing mixins.
 */
class J12MilkEggsScutesTest {

    /**
     * Same placement as the J11 helper: the animal stands at the column centre on the block at y
     * 64, and adding it to the level runs the load handling.
     */
    static <T extends class_1429> T spawn(class_1299<T> type, int x) {
        class_3218 level = TestHost.server().method_30002();
        T animal = type.method_5883(level);
        animal.method_5814(x + 0.5, 65, 0.5);
        level.method_8649(animal);
        return animal;
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) ServerHost.tick(TestHost.server());
    }

    /** A player holding count of item in the main hand. */
    static class_3222 holding(String name, net.minecraft.class_1792 item, int count) {
        // The player is built on the server's level but never added to it; the tests only need its
        // hand and its connection.
        class_3222 player = new class_3222(TestHost.server(), TestHost.server().method_30002(), name);
        player.method_6122(class_1268.field_5808, new class_1799(item, count));
        return player;
    }

    /**
     * Returns the interaction result so the brush test can see whether a use was refused.
     */
    static class_1269 use(class_3222 player, class_1429 animal) {
        return player.field_13987.interactEntity(animal, class_1268.field_5808);
    }

    @Test
    void cowMilkFillsOnlyWhileFedAndIsLostToHunger() {
        class_1430 cow = spawn(class_1299.field_6085, 12000);
        class_3222 player = holding("milker", class_1802.field_8550, 2);
        // The held count starts at 2, so a drop to 1 shows one item was used on the cow.
        use(player, cow);
        assertEquals(1, player.method_6047().method_7947(), "an adult cow starts with milk");
        use(player, cow);
        assertEquals(1, player.method_6047().method_7947(), "a milked cow is dry");
        // One tick short of FULL_MILK_ACCUMULATION, so the next fed tick must both give milk and
        // distend the udder.
        cow.setAttached(ModDataAttachments.MILK_DATA, new CowMilkAttachedData(CowMilk.FULL_MILK_ACCUMULATION - 1, false));
        ticks(1);
        assertTrue(CowMilk.hasMilk(cow), "a fed day of ticks gives milk");
        assertTrue(CowMilk.udderIsDistended(cow));
        // The countdown of 1 makes the next tick turn the cow famished, and that same tick must
        // clear its milk and udder.
        cow.setAttached(ModAttachments.HUNGER_COUNTDOWN, 1);
        ticks(1);
        assertTrue(AnimalHunger.isFamished(cow));
        assertFalse(CowMilk.hasMilk(cow), "a cow that goes hungry loses its milk");
        assertFalse(CowMilk.udderIsDistended(cow));
        // 100 further famished ticks show the accumulator stays at zero rather than being cleared
        // only once.
        ticks(100);
        assertEquals(0, CowMilk.milkTicks(cow), "a famished cow makes no milk");
    }

    @Test
    void mooshroomStewNeedsMilk() {
        class_1438 shroom = spawn(class_1299.field_6143, 12020);
        // Setting MILK_DATA directly gives the mooshroom a known starting state before the first
        // bowl.
        shroom.setAttached(ModDataAttachments.MILK_DATA, new CowMilkAttachedData(0, true));
        class_3222 player = holding("stew", class_1802.field_8428, 2);
        use(player, shroom);
        assertEquals(1, player.method_6047().method_7947(), "one bowl filled with stew");
        assertFalse(CowMilk.hasMilk(shroom), "the stew took the milk");
        use(player, shroom);
        assertEquals(1, player.method_6047().method_7947(), "a milked mooshroom fills no bowl");
    }

    @Test
    void goatGivesMilkAgainOnlyAfterAFedDay() {
        class_6053 goat = spawn(class_1299.field_30052, 12030);
        class_3222 player = holding("goat", class_1802.field_8550, 2);
        use(player, goat);
        // Nothing was set on this goat, so the first use draws milk, and afterwards hasMilk reads
        // false.
        assertEquals(1, player.method_6047().method_7947(), "a goat never milked gives milk");
        assertFalse(GoatMilk.hasMilk(goat));
        use(player, goat);
        assertEquals(1, player.method_6047().method_7947(), "a dry goat gives none");
        // The goat keeps its own GOAT_MILK_TICKS attachment but fills at the same
        // FULL_MILK_ACCUMULATION threshold as cows.
        goat.setAttached(ModAttachments.GOAT_MILK_TICKS, CowMilk.FULL_MILK_ACCUMULATION - 1);
        ticks(1);
        assertTrue(GoatMilk.hasMilk(goat));
    }

    @Test
    void armadilloBrushIsHungerGatedWithACooldown() {
        class_9069 armadillo = spawn(class_1299.field_47754, 12040);
        class_3222 player = holding("brush", class_1802.field_42716, 1);
        // The first brush leaves exactly BRUSH_COOLDOWN ticks to wait, so the second use straight
        // after must fail.
        assertTrue(use(player, armadillo).method_23665(), "a fed armadillo is brushed");
        assertEquals(ArmadilloScutes.BRUSH_COOLDOWN, ArmadilloScutes.ticksUntilBrush(armadillo));
        assertFalse(use(player, armadillo).method_23665(), "not again the same day");

        class_9069 hungry = spawn(class_1299.field_47754, 12041);
        AnimalHunger.setHungerLevel(hungry, AnimalHunger.LEVEL_FAMISHED);
        // The famished armadillo was never brushed, so its refusal comes from hunger and not from
        // a cooldown.
        assertFalse(use(player, hungry).method_23665(), "a famished armadillo is refused the brush");
    }

    @Test
    void fedHenLaysOnTheDaysClockAndAFamishedOneDoesNot() {
        class_3218 level = TestHost.server().method_30002();
        // start holds the day-clock value so the finally block can put it back for later tests.
        long start = level.method_8532();
        // Switches this rule on for the test; the finally block switches it off again.
        level.method_8450().method_20746(net.minecraft.class_1928.field_19396).method_20758(true, level.method_8503());
        try {
            level.method_29199(level.method_8510() + 1_000_000); // the day clock runs far ahead of game time
            class_1428 hen = spawn(class_1299.field_6132, 12050);
            class_1428 famished = spawn(class_1299.field_6132, 12070);
            class_1428 refused = spawn(class_1299.field_6132, 12090);
            AnimalHunger.setHungerLevel(refused, AnimalHunger.LEVEL_FAMISHED);
            // Three seeds for three hens: the hen that refuses leaves one in the hand.
            class_3222 player = holding("henfeeder", class_1802.field_8317, 3);
            use(player, hen);
            use(player, famished);
            use(player, refused);
            assertEquals(1, player.method_6047().method_7947(), "a famished hen refuses its seeds");
            // A fed hen gets an egg due 6000 to 11999 ticks ahead, so moving the day clock on by
            // 12,000 below always passes it.
            assertTrue(ChickenEggs.ticksToEgg(hen) >= 6000 && ChickenEggs.ticksToEgg(hen) < 12000, "fed: an egg is due");
            // The famished hen was fed like the first, so the lost egg shows hunger clears an egg
            // that was already due.
            famished.setAttached(ModAttachments.HUNGER_COUNTDOWN, 1);
            ticks(3);
            assertTrue(AnimalHunger.isFamished(famished));
            assertEquals(-1, ChickenEggs.ticksToEgg(famished), "a famished hen loses its egg");

            // Moving only the day clock on by 12,000 reaches the due egg without running 12,000
            // ticks, which shows laying follows the clock.
            level.method_29199(level.method_8532() + 12_000);
            ticks(1);
            assertEquals(-1, ChickenEggs.ticksToEgg(hen), "laid by the time of day");
            // Each count looks only for egg item entities in the area built around that hen's box;
            // the hens stand 20 blocks apart.
            assertEquals(1, level.method_8390(net.minecraft.class_1542.class, hen.method_5829().method_1014(1),
                    e -> e.method_6983().method_31574(class_1802.field_8803)).size(), "an egg");
            assertEquals(0, level.method_8390(net.minecraft.class_1542.class, famished.method_5829().method_1014(1),
                    e -> e.method_6983().method_31574(class_1802.field_8803)).size(), "the famished hen lays none");
            assertEquals(0, level.method_8390(net.minecraft.class_1542.class, refused.method_5829().method_1014(1),
                    e -> e.method_6983().method_31574(class_1802.field_8803)).size(), "nor the one that refused its seeds");
        } finally {
            // Runs even when an assertion fails, so the rule and the day clock return to their
            // state from before the test.
            level.method_8450().method_20746(net.minecraft.class_1928.field_19396).method_20758(false, level.method_8503());
            level.method_29199(start);
        }
    }
}
