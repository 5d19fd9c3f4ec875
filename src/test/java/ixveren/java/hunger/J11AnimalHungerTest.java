package ixveren.java.hunger;

import static org.junit.jupiter.api.Assertions.*;

import ixveren.java.ModAttachments;
import ixveren.java.TestHost;
import ixveren.java.mixin.animageddon.MobGoalSelectorsAccessor;
import ixveren.java.sparse.SparseGrass;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1352;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1472;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_9069;

import org.junit.jupiter.api.Test;

/**
 * J11: animal hunger and grazing, through the entity-load event and the per-animal hunger tick
 * the animal tick mixin calls ({@link AnimalHungerRegistry#serverTick}).
 */
class J11AnimalHungerTest {
    static final class_1299<class_1430> COW = new class_1299<>(class_1430::new, class_1311.field_6294, true, 0.9F, 1.4F);
    static final class_1299<class_9069> ARMADILLO = new class_1299<>(class_9069::new, class_1311.field_6294, true, 0.7F, 0.65F);
    static final class_1299<class_1472> SHEEP = new class_1299<>(class_1472::new, class_1311.field_6294, true, 0.9F, 1.3F);

    /** Spawns an animal standing on a block at {@code x} and fires the entity-load event, as the world does. */
    static <T extends class_1429> T spawn(class_1299<T> type, int x) {
        class_3218 level = TestHost.server().method_30002();
        T animal = type.method_5883(level);
        animal.method_5814(x + 0.5, 65, 0.5);
        level.method_8649(animal);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(animal, level);
        return animal;
    }

    /** The GrazeGoal the entity-load event installed. */
    static class_1352 graze(class_1429 animal) {
        return ((MobGoalSelectorsAccessor) animal).btwo$goalSelector().method_35115().stream()
                .map(w -> w.method_19058()).filter(g -> g instanceof GrazeGoal).findFirst().orElseThrow();
    }

    @Test
    void countdownDrainsAndLevelStepsDown() {
        class_1430 cow = spawn(COW, 11000);
        int seeded = AnimalHunger.hungerCountdown(cow);
        assertTrue(seeded > 23_000 && seeded <= AnimalHunger.FULL_HUNGER_COUNT, "seeded " + seeded);
        AnimalHungerRegistry.serverTick(cow);
        assertEquals(seeded - 1, AnimalHunger.hungerCountdown(cow));
        for (int i = 1; i < seeded; i++) AnimalHungerRegistry.serverTick(cow);
        assertTrue(AnimalHunger.isFamished(cow));
        assertEquals(AnimalHunger.FULL_HUNGER_COUNT, AnimalHunger.hungerCountdown(cow));
        for (int i = 0; i < AnimalHunger.FULL_HUNGER_COUNT; i++) AnimalHungerRegistry.serverTick(cow);
        assertTrue(AnimalHunger.isStarving(cow));
        float health = cow.method_6032();
        for (int i = 0; i < AnimalHunger.FULL_HUNGER_COUNT; i++) AnimalHungerRegistry.serverTick(cow);
        assertEquals(health - 5.0F, cow.method_6032(), 1e-4, "a starving adult takes starve damage");
    }

    @Test
    void onlyFullyFedAdultsAreReadyToBreed() {
        class_1430 cow = spawn(COW, 11020);
        assertTrue(AnimalHunger.isReadyToBreed(cow), "a fed adult may fall in love");
        AnimalHunger.setHungerLevel(cow, AnimalHunger.LEVEL_FAMISHED);
        assertFalse(AnimalHunger.isReadyToBreed(cow), "a famished one may not");
    }

    @Test
    void hungryCowGrazesGrassAndTheTurfWears() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 ground = new class_2338(11010, 64, 0);
        level.method_8501(ground, class_2246.field_10219.method_9564());
        class_1430 cow = spawn(COW, 11010);
        AnimalHunger.setHungerLevel(cow, AnimalHunger.LEVEL_FAMISHED);
        int before = AnimalHunger.hungerCountdown(cow);

        class_1352 graze = graze(cow);
        assertTrue(graze.method_6264(), "a famished cow on grass wants to graze");
        graze.method_6269();
        while (graze.method_6266()) graze.method_6268();

        assertTrue(level.method_8320(ground).method_27852(SparseGrass.SPARSE_GRASS), "grass wears to sparse grass");
        assertEquals(before + AnimalHunger.grazeHungerGain(cow), AnimalHunger.hungerCountdown(cow));
    }

    @Test
    void fedAnimalNearlyFullDoesNotGraze() {
        class_3218 level = TestHost.server().method_30002();
        level.method_8501(new class_2338(11020, 64, 0), class_2246.field_10219.method_9564());
        class_1430 cow = spawn(COW, 11020);
        cow.setAttached(ModAttachments.HUNGER_COUNTDOWN, AnimalHunger.FULL_HUNGER_COUNT - 100);
        assertFalse(graze(cow).method_6264(), "a graze would overfill a fed cow");
    }

    @Test
    void armadilloEatsSandWhichRegrowsFromSandNearby() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 sand = new class_2338(11040, 64, 0);
        level.method_8501(sand, class_2246.field_10102.method_9564());
        class_9069 armadillo = spawn(ARMADILLO, 11040);
        AnimalHunger.setHungerLevel(armadillo, AnimalHunger.LEVEL_FAMISHED);
        assertEquals(sand, AnimalGrazing.grazeBlockFor(armadillo));
        for (int i = 0; i < 200 && level.method_8320(sand).method_27852(class_2246.field_10102); i++) {
            AnimalGrazing.grazeBlock(armadillo, sand);
        }
        assertTrue(level.method_8320(sand).method_27852(ixveren.java.sand.ScatteredSand.SCATTERED_SAND), "eaten sand is scattered");

        class_2338 source = new class_2338(11041, 64, 0);
        level.method_8501(source, class_2246.field_10102.method_9564());
        for (int i = 0; i < 500 && !level.method_8320(sand).method_27852(class_2246.field_10102); i++) {
            SandGrazing.spreadTick(level.method_8320(source), level, source, level.method_8409());
        }
        assertTrue(level.method_8320(sand).method_27852(class_2246.field_10102), "sand regrows from a lit neighbour");
    }

    @Test
    void hungerDeathsHalveOrCancelDrops() {
        class_1472 sheep = spawn(SHEEP, 11030);
        AnimalHunger.setHungerLevel(sheep, AnimalHunger.LEVEL_FAMISHED);
        assertFalse(HungerDrops.begin(sheep), "a famished sheep still drops");
        assertTrue(HungerDrops.isHalving(sheep));
        HungerDrops.end();
        assertFalse(HungerDrops.isHalving(sheep));

        class_1430 cow = spawn(COW, 11031);
        AnimalHunger.setHungerLevel(cow, AnimalHunger.LEVEL_FAMISHED);
        assertTrue(HungerDrops.begin(cow), "a famished cow drops nothing");
        AnimalHunger.setHungerLevel(sheep, AnimalHunger.LEVEL_STARVING);
        assertTrue(HungerDrops.begin(sheep), "a starving animal drops nothing");
        HungerDrops.end();
    }
}
