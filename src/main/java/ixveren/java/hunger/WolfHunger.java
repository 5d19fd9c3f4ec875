/*
 * Hooks hunger rules into wolves. The feeding handlers add one meal's worth to the shared animal
 * hunger count and report whether the item was eaten. Starving and killing a player set a boolean
 * attachment, which tick later reads. That attachment is the only state kept here: markManhunter
 * writes it once, and nothing in this class clears it. tick is called every tick but does real
 * work only every HUNT_PERIOD ticks and only for wild manhunters, so the feeding and marking
 * methods may be called in any order.
 */
package ixveren.java.hunger;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;
import ixveren.java.TheBeast;

import net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags;
import net.minecraft.class_1309;
import net.minecraft.class_1493;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_5712;

/**
 * Wolves under hunger. Wolves eat meat from the hand ({@link #onEat}); a wolf chop is eaten only
 * by a starving wolf. A wolf that kills a player, or a wild wolf that starves, becomes a
 * manhunter ({@link ModAttachments#WOLF_MANHUNTER}): a wild manhunter goes after the nearest
 * player in range whenever it has no living target.
 */
public final class WolfHunger {

    /** How far a wild manhunter looks for a player, in blocks. */
    public static final double HUNT_RANGE = 16.0D;
    /** Ticks between two looks for a player. */
    private static final int HUNT_PERIOD = 20;

    private WolfHunger() {}

    /** Raw or cooked meat. */
    public static boolean isWolfFood(class_1799 stack) {
        return !stack.method_7960() && (stack.method_31573(ConventionalItemTags.RAW_MEAT_FOODS)
                || stack.method_31573(ConventionalItemTags.COOKED_MEAT_FOODS));
    }

    /** BWT's wolf chop (see {@link TheBeast#isWolfChop}). */
    public static boolean isWolfChop(class_1799 stack) {
        return TheBeast.isWolfChop(stack);
    }

    /** Hunger count one piece of meat is worth to a wolf. */
    private static int mealValue(class_1493 wolf) {
        // Scales the shared base value by the per-animal multiplier, so the same piece of meat can
        // be worth different counts to different wolves; for example, a multiplier of 2 doubles
        // the base.
        return AnimalFoodValues.BASE_ITEM_FOOD_VALUE * AnimalHunger.foodValueMultiplier(wolf);
    }

    /**
     * Feeds the wolf one piece of meat if it has room for it. Returns true if it ate (the caller
     * uses up the item), false if it is too full, so the vanilla interaction runs instead.
     */
    public static boolean onEat(class_1493 wolf, class_1799 stack) {
        // Both checks must pass: a wolf outside the hunger rules, or one too full, returns false
        // before the count changes.
        if (!AnimalHunger.isSubjectToHunger(wolf) || !AnimalHunger.isHungryEnoughToEatLooseFood(wolf)) {
            return false;
        }
        AnimalHunger.addToHungerCount(wolf, mealValue(wolf));
        // Fires the game event from the wolf only after the count has been raised.
        wolf.method_32876(class_5712.field_28735);
        return true;
    }

    /** A wolf chop is eaten like meat, but only by a starving wolf. */
    public static boolean onWolfChopFed(class_1493 wolf, class_1799 stack) {
        // Same path as onEat except for the gate: only a starving wolf passes, so a wolf that is
        // merely hungry refuses a chop even when it would take meat.
        if (!AnimalHunger.isSubjectToHunger(wolf) || !AnimalHunger.isStarving(wolf)) {
            return false;
        }
        AnimalHunger.addToHungerCount(wolf, mealValue(wolf));
        wolf.method_32876(class_5712.field_28735);
        return true;
    }

    /** Per-tick wolf effects: a wild manhunter takes the nearest player in range as its target. */
    public static void tick(class_1493 wolf) {
        // Cheapest checks come first. Tamed wolves and non-manhunters leave at once, and the
        // modulo on the wolf's tick counter limits the player search to every 20 ticks; for
        // example, a counter of 47 skips and 60 searches.
        if (wolf.method_6181() || !isManhunter(wolf) || wolf.field_6012 % HUNT_PERIOD != 0) {
            return;
        }
        class_1309 target = wolf.method_5968();
        // A target that is still alive is kept, so a closer player never pulls a manhunter off its
        // current prey.
        if (target != null && target.method_5805()) {
            return;
        }
        class_1657 player = wolf.method_37908().method_18460(wolf, HUNT_RANGE);
        // The nearest player within HUNT_RANGE can still fail the two player checks; the wolf then
        // has no target until the next search.
        if (player != null && !player.method_7337() && !player.method_7325()) {
            wolf.method_5980(player);
        }
    }

    /** A wild wolf that becomes starving turns manhunter. */
    public static void onBecomeStarving(class_1493 wolf) {
        if (!wolf.method_6181()) {
            // The reason text goes only into the log line; an already marked wolf keeps its first
            // reason because markManhunter returns early.
            markManhunter(wolf, "starving");
        }
    }

    /** A wild wolf still starving a full count later turns manhunter too (if it is not already). */
    public static void onStarvingCountExpired(class_1493 wolf) {
        if (!wolf.method_6181()) {
            markManhunter(wolf, "still starving");
        }
    }

    /** Any wolf that kills a player turns manhunter. */
    public static void onWolfKilledPlayer(class_1493 wolf) {
        // There is no tame check here, unlike the starving paths, so a tamed wolf that kills a
        // player is marked too, although tick never hunts with a tamed one.
        markManhunter(wolf, "killed a player");
    }

    private static boolean isManhunter(class_1493 wolf) {
        // A wolf with no attachment reads as false, so every wolf starts out as a non-manhunter.
        return wolf.getAttachedOrElse(ModAttachments.WOLF_MANHUNTER, false);
    }

    private static void markManhunter(class_1493 wolf, String why) {
        // The early return makes marking idempotent: repeated starving callbacks neither rewrite
        // the attachment nor log again.
        if (isManhunter(wolf)) {
            return;
        }
        wolf.setAttached(ModAttachments.WOLF_MANHUNTER, true);
        BetterThanWolvesTilling.LOGGER.info("[{}] Wolf at {} is now a manhunter ({}).",
                "better-than-ocelots", wolf.method_24515(), why);
    }
}
