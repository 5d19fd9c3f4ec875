/*
 * Hooks the hunger layer into Fabric server events and supplies the per-tick entry point. On load,
 * each animal under hunger gets its countdown seeded, grazing goals installed and cow or wolf
 * stats raised. Right-clicking a wolf with food goes through WolfHunger and takes one item on
 * success, and a player's death is reported to the wolf that caused it. serverTick runs loose-food
 * eating before AnimalHunger.tick, then cow udder and mycelium work after it.
 */
package ixveren.java.hunger;

import ixveren.java.TheBeast;
import ixveren.java.mixin.animageddon.MobGoalSelectorsAccessor;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1324;
import net.minecraft.class_1345;
import net.minecraft.class_1355;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_1451;
import net.minecraft.class_1472;
import net.minecraft.class_1493;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_5134;
import net.minecraft.class_6053;
import net.minecraft.class_7;
import net.minecraft.class_7689;
import net.minecraft.class_8153;
import net.minecraft.class_9069;

/**
 * Wires the animal-hunger layer into the game's events: setup when an animal loads, the
 * wolf feeding interactions and the wolf reaction to killing a player. {@link #serverTick}
 * runs the per-animal hunger tick.
 */
public final class AnimalHungerRegistry {
    private AnimalHungerRegistry() {
    }

    public static void register() {
        // Each step here leaves existing state alone if it runs again for the same animal:
        // initWithVariance returns once a countdown is attached, installGrazingGoals checks for an
        // existing GrazeGoal, and the stat helpers only change base values that are off target.
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1429 animal && AnimalHunger.isSubjectToHunger(animal)) {
                AnimalHunger.initWithVariance(animal);
                installGrazingGoals(animal);
                applyCowToughness(animal);
                applyWolfStats(animal);

                if (animal instanceof class_1472 sheep) {
                    HardcoreSheep.ensureNaturalColor(sheep);
                }
            }
        });

        UseEntityCallback.EVENT.register((player, level, hand, target, hitResult) -> {
            // Client-side calls, non-animal targets and every unhandled case below return
            // field_5811. Only a successful feed returns field_5812.
            if (level.method_8608() || !(target instanceof class_1429 animal)) {
                return class_1269.field_5811;
            }

            if (!(animal instanceof class_1493 wolf)) {
                return class_1269.field_5811;
            }

            class_1799 held = player.method_5998(hand);
            // A held wolf chop never reaches the general food check below. If onWolfChopFed
            // refuses it, the result is field_5811 and nothing is consumed.
            if (WolfHunger.isWolfChop(held)) {
                if (WolfHunger.onWolfChopFed(wolf, held)) {
                    // One item is taken from the held stack unless the player's abilities flag
                    // field_7477 is set.
                    if (!player.method_31549().field_7477) {
                        held.method_7934(1);
                    }
                    return class_1269.field_5812;
                }

                return class_1269.field_5811;
            }

            if (WolfHunger.isWolfFood(held) && WolfHunger.onEat(wolf, held)) {
                if (!player.method_31549().field_7477) {
                    held.method_7934(1);
                }
                return class_1269.field_5812;
            }

            return class_1269.field_5811;
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            // Only a player's death on the server matters, and only when the damage source's
            // attacker is a wolf.
            if (entity.method_37908().method_8608() || !(entity instanceof class_1657)) {
                return;
            }

            class_1297 attacker = source.method_5529();
            if (attacker instanceof class_1493 wolf) {
                WolfHunger.onWolfKilledPlayer(wolf);
            }
        });

        AnimalHunger.logRegistered();
    }

    /** Raises cows to at least 15 max health and 0.25 knockback resistance. */
    private static void applyCowToughness(class_1429 animal) {
        if (!(animal instanceof class_1430 cow)) {
            return;
        }

        class_1324 maxHealth = cow.method_5996(class_5134.field_23716);
        if (maxHealth != null && maxHealth.method_6201() < 15.0D) {
            // Fullness is read before the max is raised, so a cow at full health stays full: base
            // 10 with health 10 becomes 15 of 15, while a cow hurt to 6 keeps 6 of 15.
            boolean wasFull = cow.method_6032() >= cow.method_6063();
            maxHealth.method_6192(15.0D);
            if (wasFull) {
                cow.method_6033(15.0F);
            }
        }

        class_1324 knockback = cow.method_5996(class_5134.field_23718);
        if (knockback != null && knockback.method_6201() < 0.25D) {
            knockback.method_6192(0.25D);
        }
    }

    /** Sets wolves other than the beast to 20 max health and at least 4 attack damage. */
    public static void applyWolfStats(class_1429 animal) {
        if (!(animal instanceof class_1493 wolf) || TheBeast.isBeast(wolf)) {
            return;
        }

        class_1324 maxHealth = wolf.method_5996(class_5134.field_23716);
        // Any base other than 20 is reset, so this lowers as well as raises. Health is then
        // clamped so it never sits above the new max: a wolf at 30 health on a base of 40 drops to
        // 20.
        if (maxHealth != null && maxHealth.method_6201() != 20.0D) {
            boolean wasFull = wolf.method_6032() >= wolf.method_6063();
            maxHealth.method_6192(20.0D);
            if (wasFull || wolf.method_6032() > 20.0F) {
                wolf.method_6033(20.0F);
            }
        }

        class_1324 attackDamage = wolf.method_5996(class_5134.field_23721);
        if (attackDamage != null && attackDamage.method_6201() < 4.0D) {
            attackDamage.method_6192(4.0D);
        }
    }

    /** Adds a GrazeGoal plus a way to reach food: a forage goal for sniffers, a brain-driven
     *  forage goal for goats, camels and armadillos, and MoveToGrazeGoal for the rest.
     *  Wolves and cats are skipped.
     */
    private static void installGrazingGoals(class_1429 animal) {
        if (animal instanceof class_1493 || animal instanceof class_1451) {
            return;
        }

        // GrazeGoal doubles as the marker that goals are already installed, so the whole setup
        // runs once per animal.
        class_1355 goals = ((MobGoalSelectorsAccessor) animal).btwo$goalSelector();
        boolean alreadyInstalled = goals.method_35115().stream()
            .anyMatch(wrapped -> wrapped.method_19058() instanceof GrazeGoal);

        if (alreadyInstalled) {
            return;
        }

        // Lower numbers take priority in the goal selector, so the forage goals at 2 run ahead of
        // GrazeGoal at 3, and MoveToGrazeGoal at 4 sits behind it.
        goals.method_6277(3, new GrazeGoal(animal));

        if (animal instanceof class_8153 sniffer) {
            goals.method_6277(2, new SnifferForageGoal(sniffer));
        } else if (animal instanceof class_6053 || animal instanceof class_7689 || animal instanceof class_9069) {
            goals.method_6277(2, new BrainForageGoal(animal));
            if (animal instanceof class_7689 camel) {
                // Sets the camel's path penalty for class_7.field_5 to zero.
                camel.method_5941(class_7.field_5, 0.0F);
            }
        } else {
            goals.method_6277(4, new MoveToGrazeGoal(animal, 1.0D));
        }

        // After the new goals go in, every existing class_1345 goal is removed.
        goals.method_35113(goal -> goal instanceof class_1345);
    }

    /** Server-side hunger tick for one living animal. */
    public static void serverTick(class_1429 animal) {
        if (animal.method_37908().method_8608()) {
            return;
        }

        if (!AnimalHunger.isSubjectToHunger(animal)) {
            return;
        }

        if (animal.method_29504() || animal.method_31481()) {
            return;
        }

        if (BreedingHarness.isWearing(animal)) {
            BreedingHarness.holdInPlace(animal);
        }

        // Loose food is eaten first, so anything it feeds is in place before AnimalHunger.tick
        // drains the countdown.
        LooseFoodEating.tick(animal);
        AnimalHunger.tick(animal);

        if (animal instanceof class_1430 cow) {
            // Udder sync follows the hunger tick, so it reflects milk gained or lost there,
            // including milk lost on becoming famished.
            CowMilk.syncUdderFlag(cow);

            if (cow instanceof class_1438 shroom) {
                AnimalGrazing.tickMyceliumSpread(shroom);
            }
        }
    }

}
