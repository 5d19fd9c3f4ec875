/*
 * AI goal that makes a hungry animal graze the block at its feet. When it may start, it stores the
 * target block and starts a timer of grazeDuration ticks, stopping navigation and playing the
 * eating animation. Each tick counts the timer down and eats the stored block when it reaches
 * zero. The goal continues only while the timer runs and the target stays grazeable, and stopping
 * clears both.
 */
package ixveren.java.hunger;

import ixveren.java.possession.Possession;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1429;
import net.minecraft.class_2338;

/**
 * Eats the grazeable block at (or just below) a hungry animal's feet: the animal stops for
 * {@link AnimalHunger#grazeDuration} ticks, then {@link AnimalGrazing#grazeBlock} eats the block
 * and adds the hunger gain. Installed by {@link AnimalHungerRegistry} in place of the vanilla
 * grass-eating goal.
 */
public class GrazeGoal extends class_1352 {

    private final class_1429 animal;
    private class_2338 target;
    private int timer;

    public GrazeGoal(class_1429 animal) {
        this.animal = animal;
        // Claims these control flags, so goals needing any of them do not run while the animal
        // grazes.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406,
                class_1352.class_4134.field_18407));
    }

    @Override
    public boolean method_6264() {
        if (!AnimalHunger.isSubjectToHunger(animal) || Possession.isPossessed(animal)
                || !AnimalHunger.isHungryEnoughToGraze(animal)) {
            return false;
        }
        // The target found here is kept until method_6270, so the goal eats the block it chose at
        // start.
        target = AnimalGrazing.grazeBlockFor(animal);
        return target != null;
    }

    @Override
    public void method_6269() {
        timer = AnimalHunger.grazeDuration(animal);
        animal.method_5942().method_6340();
        // Status 10 is the eating animation.
        animal.method_37908().method_8421(animal, (byte) 10);
    }

    @Override
    public boolean method_6266() {
        // The goal also ends early when the stored block is no longer grazeable.
        return timer > 0 && target != null
                && AnimalGrazing.canGrazeOn(animal.method_37908(), target, animal);
    }

    @Override
    public boolean method_38846() {
        // Updates every tick, so the countdown runs in game ticks.
        return true;
    }

    @Override
    public void method_6268() {
        timer = Math.max(0, timer - 1);
        // Eats only once, because timer 0 makes method_6266 false and the goal then stops.
        if (timer == 0 && target != null) {
            AnimalGrazing.grazeBlock(animal, target);
        }
    }

    @Override
    public void method_6270() {
        timer = 0;
        target = null;
    }
}
