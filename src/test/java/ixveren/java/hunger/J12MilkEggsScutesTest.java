package ixveren.java.hunger;

import static org.junit.jupiter.api.Assertions.*;

import ixveren.java.ModAttachments;
import ixveren.java.TestHost;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_3218;
import net.minecraft.class_6053;
import net.minecraft.class_9069;

import org.btwr.animageddon.data.ModDataAttachments;
import org.btwr.animageddon.data.attachments.ChickenEggAttachedData;
import org.btwr.animageddon.data.attachments.CowMilkAttachedData;
import org.junit.jupiter.api.Test;

/**
 * J12: milk, eggs and scutes gated by hunger, through the per-animal hunger tick the animal tick
 * mixin calls and the helpers the milking and brushing mixins call.
 */
class J12MilkEggsScutesTest {
    static final class_1299<class_1430> COW = new class_1299<>(class_1430::new, class_1311.field_6294, true, 0.9F, 1.4F);
    static final class_1299<class_6053> GOAT = new class_1299<>(class_6053::new, class_1311.field_6294, true, 0.9F, 1.3F);
    static final class_1299<class_9069> ARMADILLO = new class_1299<>(class_9069::new, class_1311.field_6294, true, 0.7F, 0.65F);
    static final class_1299<class_1428> CHICKEN = new class_1299<>(class_1428::new, class_1311.field_6294, true, 0.4F, 0.7F);

    /** The cow milk attachment as the CowMilkDataAccessMixin makes it (mixins are not woven here). */
    static final class MilkData extends CowMilkAttachedData implements CowMilkDataAccess {
        int ticks;
        boolean gotMilk;

        MilkData(int ticks, boolean gotMilk) {
            super(ticks, gotMilk);
            this.ticks = ticks;
            this.gotMilk = gotMilk;
        }

        public int btwo$getTicks() { return ticks; }
        public void btwo$setTicks(int ticks) { this.ticks = ticks; }
        public boolean btwo$getGotMilk() { return gotMilk; }
        public void btwo$setGotMilk(boolean gotMilk) { this.gotMilk = gotMilk; }
    }

    static <T extends class_1429> T spawn(class_1299<T> type, int x) {
        class_3218 level = TestHost.server().method_30002();
        T animal = type.method_5883(level);
        animal.method_5814(x + 0.5, 65, 0.5);
        level.method_8649(animal);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(animal, level);
        return animal;
    }

    @Test
    void milkedCowRefillsOnlyWhileFed() {
        class_1430 cow = spawn(COW, 12000);
        cow.setAttached(ModDataAttachments.MILK_DATA, new MilkData(0, false));
        AnimalHunger.addToHungerCount(cow, 3 * AnimalHunger.FULL_HUNGER_COUNT);
        for (int i = 0; i < CowMilk.FULL_MILK_ACCUMULATION - 1; i++) AnimalHungerRegistry.serverTick(cow);
        assertFalse(CowMilk.hasMilk(cow), "a day of feeding is not over yet");
        AnimalHungerRegistry.serverTick(cow);
        assertTrue(CowMilk.hasMilk(cow));
        assertTrue(CowMilk.udderIsDistended(cow));

        class_1430 hungry = spawn(COW, 12001);
        hungry.setAttached(ModDataAttachments.MILK_DATA, new MilkData(0, false));
        AnimalHunger.setHungerLevel(hungry, AnimalHunger.LEVEL_FAMISHED);
        for (int i = 0; i < 100; i++) AnimalHungerRegistry.serverTick(hungry);
        assertEquals(0, CowMilk.milkTicks(hungry), "a famished cow makes no milk");
    }

    @Test
    void cowThatGoesHungryLosesItsMilk() {
        class_1430 cow = spawn(COW, 12010);
        cow.setAttached(ModDataAttachments.MILK_DATA, new MilkData(0, true));
        cow.setAttached(ModAttachments.HUNGER_COUNTDOWN, 1);
        AnimalHungerRegistry.serverTick(cow);
        assertTrue(AnimalHunger.isFamished(cow));
        assertFalse(CowMilk.hasMilk(cow));
        assertFalse(CowMilk.udderIsDistended(cow));
    }

    @Test
    void mooshroomWithoutMilkGivesNoStew() {
        class_1438 shroom = spawn(class_1299.field_6143, 12020);
        shroom.setAttached(ModDataAttachments.MILK_DATA, new MilkData(0, true));
        assertTrue(CowMilk.hasMilk(shroom), "the stew check passes with milk");
        CowMilk.loseMilk(shroom);
        assertFalse(CowMilk.hasMilk(shroom), "a milked mooshroom fails the stew check");
    }

    @Test
    void goatGivesMilkAgainOnlyAfterAFedDay() {
        class_6053 goat = spawn(GOAT, 12030);
        assertTrue(GoatMilk.hasMilk(goat), "a goat never milked has milk");
        GoatMilk.milked(goat);
        assertFalse(GoatMilk.hasMilk(goat));
        AnimalHunger.addToHungerCount(goat, 3 * AnimalHunger.FULL_HUNGER_COUNT);
        for (int i = 0; i < CowMilk.FULL_MILK_ACCUMULATION; i++) AnimalHungerRegistry.serverTick(goat);
        assertTrue(GoatMilk.hasMilk(goat));
    }

    @Test
    void armadilloBrushIsHungerGatedWithACooldown() {
        class_9069 armadillo = spawn(ARMADILLO, 12040);
        long now = armadillo.method_37908().method_8510();
        assertEquals(0, ArmadilloScutes.ticksUntilBrush(armadillo));
        armadillo.setAttached(ModAttachments.ARMADILLO_BRUSHED_AT, now);
        assertEquals(ArmadilloScutes.BRUSH_COOLDOWN, ArmadilloScutes.ticksUntilBrush(armadillo));
        armadillo.setAttached(ModAttachments.ARMADILLO_BRUSHED_AT, now - ArmadilloScutes.BRUSH_COOLDOWN);
        assertEquals(0, ArmadilloScutes.ticksUntilBrush(armadillo));
        AnimalHunger.setHungerLevel(armadillo, AnimalHunger.LEVEL_FAMISHED);
        assertFalse(AnimalHunger.isFullyFed(armadillo), "a famished armadillo is refused the brush");
    }

    @Test
    void famishedChickenLosesItsEgg() {
        class_1428 chicken = spawn(CHICKEN, 12050);
        AnimalHungerRegistry.serverTick(chicken);
        ChickenEggAttachedData data = chicken.getAttached(ModDataAttachments.CHICKEN_EGG_DATA);
        assertNotNull(data, "the hunger tick gives a chicken its egg data");
        data.setHasBeenFed(true);
        data.setTimeToLayEgg(chicken.method_37908().method_8532() + 100);
        assertEquals(100, ChickenEggs.ticksToEgg(chicken));
        chicken.setAttached(ModAttachments.HUNGER_COUNTDOWN, 1);
        AnimalHungerRegistry.serverTick(chicken);
        assertEquals(-1, ChickenEggs.ticksToEgg(chicken));
    }
}
