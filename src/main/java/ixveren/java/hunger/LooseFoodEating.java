/*
 * Server-side per-tick routine for animals eating dropped food. The cooldown attachment gates it:
 * while above 0, a tick only counts it down. At 0 it checks hunger, finds living item entities
 * nearby whose stack the animal values, and eats one item from the first. It then adds that value
 * to hunger and restarts the cooldown.
 */
package ixveren.java.hunger;

import ixveren.java.ModAttachments;

import java.util.List;

import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_5712;

/**
 * Animals eat loose food: a hungry animal ({@link AnimalHunger#isHungryEnoughToEatLooseFood})
 * eats one item of its food ({@link AnimalFoodValues#foodValue} above 0) from a dropped stack
 * within a block of it, gaining that food value, then waits {@link #COOLDOWN_TICKS} ticks
 * ({@link ModAttachments#EAT_LOOSE_COOLDOWN}) before the next bite.
 */
public final class LooseFoodEating {

    /** Ticks between two bites of loose food. */
    public static final int COOLDOWN_TICKS = 20;
    /** How far around the animal's box dropped food is reached, in blocks. */
    private static final double REACH = 1.0D;

    private LooseFoodEating() {}

    /** Per-tick loose-food check for one animal on the server. */
    public static void tick(class_1429 animal) {
        class_1937 level = animal.method_37908();
        if (level.method_8608()) {
            return;
        }
        int cooldown = animal.getAttachedOrElse(ModAttachments.EAT_LOOSE_COOLDOWN, 0);
        // Counting down uses up the whole tick. With COOLDOWN_TICKS 20 the cooldown reaches 0
        // after 20 ticks, so the next bite comes on the 21st tick after the last.
        if (cooldown > 0) {
            animal.setAttached(ModAttachments.EAT_LOOSE_COOLDOWN, cooldown - 1);
            return;
        }
        if (!AnimalHunger.isSubjectToHunger(animal) || !AnimalHunger.isHungryEnoughToEatLooseFood(animal)) {
            return;
        }
        // The search box is the animal's box grown by REACH on every side. Only living items with
        // a positive food value match.
        List<class_1542> items = level.method_8390(class_1542.class, animal.method_5829().method_1014(REACH),
                item -> item.method_5805() && AnimalFoodValues.foodValue(animal, item.method_6983()) > 0);
        if (items.isEmpty()) {
            return;
        }
        // When several stacks are in reach, the list order decides which one is eaten.
        class_1542 item = items.get(0);
        class_1799 stack = item.method_6983();
        // The value is read before shrinking, so it is the value of the item actually eaten.
        int value = AnimalFoodValues.foodValue(animal, stack);
        stack.method_7934(1);
        // An emptied stack's entity is discarded so no empty item stays in the world.
        if (stack.method_7960()) {
            item.method_31472();
        }
        AnimalHunger.addToHungerCount(animal, value);
        animal.method_32876(class_5712.field_28735);
        animal.setAttached(ModAttachments.EAT_LOOSE_COOLDOWN, COOLDOWN_TICKS);
    }
}
