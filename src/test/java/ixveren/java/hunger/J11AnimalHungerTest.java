package ixveren.java.hunger;

import static org.junit.jupiter.api.Assertions.*;

import ixveren.java.ModAttachments;
import ixveren.java.TestHost;
import ixveren.java.sparse.SparseGrass;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1472;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_9069;

import org.junit.jupiter.api.Test;

/**
 * J11: animal hunger and grazing, as the world runs it: animals spawn (the entity-load event
 * seeds their hunger and goals), server ticks run the woven animal tick and the grazing goals, and
 * a player feeds an animal by hand.
 */
class J11AnimalHungerTest {

    /** Spawns an animal standing on the block at {@code x}, 64, 0. */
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

    @Test
    void hungerDrainsEachTickAndAStarvingAdultIsHurt() {
        class_1430 cow = spawn(class_1299.field_6085, 11000);
        int seeded = AnimalHunger.hungerCountdown(cow);
        assertTrue(seeded > 23_000 && seeded <= AnimalHunger.FULL_HUNGER_COUNT, "seeded " + seeded);
        ticks(1);
        assertEquals(seeded - 1, AnimalHunger.hungerCountdown(cow));
        cow.setAttached(ModAttachments.HUNGER_COUNTDOWN, 1);
        ticks(1);
        assertTrue(AnimalHunger.isFamished(cow));
        assertEquals(15.0F, cow.method_6032(), 1e-4, "cows are toughened to 15 health on load");
        AnimalHunger.setHungerLevel(cow, AnimalHunger.LEVEL_STARVING);
        cow.setAttached(ModAttachments.HUNGER_COUNTDOWN, 1);
        ticks(1);
        assertEquals(15.0F - 5.0F, cow.method_6032(), 1e-4, "a starving adult takes starve damage");
    }

    @Test
    void handFedWheatFeedsOnlyAFedCowAndMakesItFallInLove() {
        class_3218 level = TestHost.server().method_30002();
        class_3222 player = new class_3222(TestHost.server(), level, "feeder");
        class_1430 fed = spawn(class_1299.field_6085, 11020);
        fed.setAttached(ModAttachments.HUNGER_COUNTDOWN, 10_000);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8861, 3));
        player.field_13987.interactEntity(fed, class_1268.field_5808);
        assertTrue(fed.method_6479(), "a fed adult falls in love");
        assertTrue(AnimalHunger.hungerCountdown(fed) > 10_000, "the wheat fills its hunger count");
        assertEquals(2, player.method_6047().method_7947());

        class_1430 famished = spawn(class_1299.field_6085, 11021);
        AnimalHunger.setHungerLevel(famished, AnimalHunger.LEVEL_FAMISHED);
        player.field_13987.interactEntity(famished, class_1268.field_5808);
        assertFalse(famished.method_6479(), "a famished cow may not breed");
        assertEquals(2, player.method_6047().method_7947(), "and does not take the wheat");
    }

    @Test
    void hungryCowWalksToGrassAndGrazesIt() {
        class_3218 level = TestHost.server().method_30002();
        level.method_8501(new class_2338(11010, 64, 0), class_2246.field_10340.method_9564());
        class_2338 grass = new class_2338(11013, 64, 0);
        level.method_8501(grass, class_2246.field_10219.method_9564());
        class_1430 cow = spawn(class_1299.field_6085, 11010);
        AnimalHunger.setHungerLevel(cow, AnimalHunger.LEVEL_FAMISHED);
        int before = AnimalHunger.hungerCountdown(cow);

        for (int i = 0; i < 400 && !SparseGrass.isSparse(level.method_8320(grass)); i++) ticks(1);

        assertEquals(grass, cow.method_24515().method_10074(), "the cow walked onto the grass");
        assertTrue(level.method_8320(grass).method_27852(SparseGrass.SPARSE_GRASS), "grass wears to sparse grass");
        assertTrue(AnimalHunger.hungerCountdown(cow) > before, "grazing fed it");
    }

    @Test
    void armadilloEatsSandWhichRegrowsFromSandNearby() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 sand = new class_2338(11040, 64, 0);
        level.method_8501(sand, class_2246.field_10102.method_9564());
        class_9069 armadillo = spawn(class_1299.field_47754, 11040);
        // An armadillo scatters the sand it eats one time in eight; it is kept hungry until it does.
        for (int i = 0; i < 4000 && level.method_8320(sand).method_27852(class_2246.field_10102); i++) {
            AnimalHunger.setHungerLevel(armadillo, AnimalHunger.LEVEL_FAMISHED);
            ticks(1);
        }
        assertTrue(level.method_8320(sand).method_27852(ixveren.java.sand.ScatteredSand.SCATTERED_SAND), "eaten sand is scattered");
        armadillo.method_31472();

        class_2338 source = new class_2338(11041, 64, 0);
        level.method_8501(source, class_2246.field_10102.method_9564());
        for (int i = 0; i < 500 && !level.method_8320(sand).method_27852(class_2246.field_10102); i++) {
            SandGrazing.spreadTick(level.method_8320(source), level, source, level.method_8409());
        }
        assertTrue(level.method_8320(sand).method_27852(class_2246.field_10102), "sand regrows from a lit neighbour");
    }

    @Test
    void hungerDeathsHalveOrCancelDrops() {
        class_1472 sheep = spawn(class_1299.field_6115, 11030);
        AnimalHunger.setHungerLevel(sheep, AnimalHunger.LEVEL_FAMISHED);
        assertFalse(HungerDrops.begin(sheep), "a famished sheep still drops");
        assertTrue(HungerDrops.isHalving(sheep));
        HungerDrops.end();
        assertFalse(HungerDrops.isHalving(sheep));

        class_1430 cow = spawn(class_1299.field_6085, 11031);
        AnimalHunger.setHungerLevel(cow, AnimalHunger.LEVEL_FAMISHED);
        assertTrue(HungerDrops.begin(cow), "a famished cow drops nothing");
        AnimalHunger.setHungerLevel(sheep, AnimalHunger.LEVEL_STARVING);
        assertTrue(HungerDrops.begin(sheep), "a starving animal drops nothing");
        HungerDrops.end();
    }
}
