package ixveren.java.hunger;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;
import ixveren.java.TheBeast;

import net.minecraft.class_1297;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1440;
import net.minecraft.class_1451;
import net.minecraft.class_1452;
import net.minecraft.class_1463;
import net.minecraft.class_1472;
import net.minecraft.class_1493;
import net.minecraft.class_1496;
import net.minecraft.class_1506;
import net.minecraft.class_1507;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_6053;
import net.minecraft.class_7689;
import net.minecraft.class_8153;
import net.minecraft.class_9069;

/**
 * Animal hunger: a per-entity countdown and a hunger level (0 fed / 1 famished / 2 starving),
 * both stored as attachments. The countdown drains on every hunger tick and is refilled by
 * feeding; a higher countdown means the animal is better fed. When it runs out the animal
 * drops a level, and starving animals take damage.
 *
 * <p>The per-species outputs it gates live in {@code CowMilk}, {@code SheepWool},
 * {@code ChickenEggs}, {@code GoatMilk} and {@code WolfHunger}. This class is the countdown,
 * the levels and the shared gates on top of it.
 */
public final class AnimalHunger {
    /** One Minecraft day, in ticks. */
    public static final int FULL_HUNGER_COUNT = 24_000;

    /** Countdown above which feeding lifts a hungry animal back up one level. */
    public static final int LEVEL_UP_HUNGER_COUNT = 25_500;

    /** Hunger count gained per graze, before the species multiplier. */
    public static final int BASE_GRAZE_FOOD_VALUE = 200;

    /** Ticks between healing steps for a well-fed, hurt animal. */
    public static final int MAX_HEALING_COUNT = FULL_HUNGER_COUNT;

    /**
     * Levels are ordered so that higher means hungrier. setHungerLevel clamps to 0..2 and
     * isStarving tests with >=, so this order must be kept.
     */
    public static final int LEVEL_FED = 0;
    public static final int LEVEL_FAMISHED = 1;
    public static final int LEVEL_STARVING = 2;
    /**
     * An adult already at LEVEL_STARVING takes this damage each time its countdown runs out again,
     * which is once per FULL_HUNGER_COUNT ticks at base drain.
     */
    private static final float STARVE_DAMAGE = 5.0F;

    private AnimalHunger() {
    }

    /** Wolves unless they are the beast, never skeleton or zombie horses, and otherwise a fixed
     *  set of farm and wild animals.
     */
    public static boolean isSubjectToHunger(class_1297 entity) {
        // The class_1493 test comes before the exclusions and the list, so for any class_1493 only
        // TheBeast.isBeast decides.
        if (entity instanceof class_1493 wolf) {
            return !TheBeast.isBeast(wolf);
        }
        // These two are checked ahead of the list, so they stay exempt even if they also match a
        // listed type.
        if (entity instanceof class_1506 || entity instanceof class_1507) {
            return false;
        }

        return entity instanceof class_1430
            || entity instanceof class_1472
            || entity instanceof class_1452
            || entity instanceof class_1428
            || entity instanceof class_1496
            || entity instanceof class_8153
            || entity instanceof class_6053
            || entity instanceof class_9069
            || entity instanceof class_1463
            || entity instanceof class_1440
            || entity instanceof class_1451;
    }

    /** Scales how much hunger count one graze is worth for the species. */
    public static int foodValueMultiplier(class_1297 entity) {
        // The chicken-sized test must stay first. Per graze this gives 200 for chicken-sized
        // animals, 600 for class_1472, 800 for class_1452 and 400 for the rest.
        if (isChickenSized(entity)) {
            return 1;
        }
        if (entity instanceof class_1472) {
            return 3;
        }
        if (entity instanceof class_1452) {
            return 4;
        }
        return 2;
    }

    public static boolean isChickenSized(class_1297 entity) {
        return entity instanceof class_1428 || entity instanceof class_9069 || entity instanceof class_1463;
    }

    /** How long one graze takes, in ticks. */
    public static int grazeDuration(class_1297 entity) {
        if (isChickenSized(entity)) {
            return 20;
        }
        if (entity instanceof class_1452) {
            return 80;
        }
        return 40;
    }

    public static int grazeHungerGain(class_1297 entity) {
        // These two get a fixed gain that ignores BASE_GRAZE_FOOD_VALUE and the multiplier.
        if (entity instanceof class_7689) {
            return 4000;
        }
        if (entity instanceof class_1440) {
            return 1500;
        }
        return BASE_GRAZE_FOOD_VALUE * foodValueMultiplier(entity);
    }

    public static int hungerLevel(class_1297 entity) {
        // A missing attachment reads as fed, so an entity this code has never touched counts as
        // LEVEL_FED.
        return entity.getAttachedOrElse(ModAttachments.HUNGER_LEVEL, LEVEL_FED);
    }

    public static boolean isFullyFed(class_1297 entity) {
        return hungerLevel(entity) == LEVEL_FED;
    }

    public static boolean isFamished(class_1297 entity) {
        return hungerLevel(entity) == LEVEL_FAMISHED;
    }

    public static boolean isStarving(class_1297 entity) {
        return hungerLevel(entity) >= LEVEL_STARVING;
    }

    /** How far off the next level drop is. A missing countdown counts as full. */
    public static int hungerCountdown(class_1297 entity) {
        return entity.getAttachedOrElse(ModAttachments.HUNGER_COUNTDOWN, FULL_HUNGER_COUNT);
    }

    private static void setHungerCountdown(class_1297 entity, int ticks) {
        entity.setAttached(ModAttachments.HUNGER_COUNTDOWN, ticks);
    }

    public static void setHungerLevel(class_1297 entity, int level) {
        // Out-of-range input is clamped: a level of 5 stores 2, and -1 stores 0.
        int clamped = Math.max(LEVEL_FED, Math.min(LEVEL_STARVING, level));
        // Only a real change writes the attachment and refreshes speed, so repeated calls with the
        // same level leave the modifier alone.
        if (hungerLevel(entity) != clamped) {
            entity.setAttached(ModAttachments.HUNGER_LEVEL, clamped);
            // Entities that are not class_1429 get the level stored but no speed modifier.
            if (entity instanceof class_1429 animal) {
                applySpeedModifier(animal);
            }
        }
    }

    private static final class_2960 SPEED_MODIFIER_ID = class_2960.method_60655(
        "better-than-ocelots", "hunger_slowdown");

    private static void applySpeedModifier(class_1429 animal) {
        class_1324 attribute = animal.method_5996(class_5134.field_23719);
        if (attribute == null) {
            return;
        }

        // The old modifier is removed first, so re-applying never stacks two with the same id. A
        // fed animal ends up with none.
        attribute.method_6200(SPEED_MODIFIER_ID);
        float modifier = speedModifier(animal);
        if (modifier < 1.0F) {
            // The amount is the factor minus one: -0.5 when starving and -0.25 when famished.
            attribute.method_55696(new class_1322(SPEED_MODIFIER_ID, modifier - 1.0, class_1322.class_1323.field_6331));
        }
    }

    /** Seeds the countdown with a random offset on first sight, so animals don't all get
     *  hungry at the same moment.
     */
    public static void initWithVariance(class_1429 animal) {
        // A countdown that already exists, even at 0, is never reseeded, so the per-tick calls
        // change nothing after the first one.
        if (!isSubjectToHunger(animal) || animal.hasAttached(ModAttachments.HUNGER_COUNTDOWN)) {
            return;
        }

        // The offset is below one graze gain. With a gain of 400 the seed falls in 23,601..24,000.
        // Math.max keeps the bound at least 1.
        setHungerCountdown(animal, FULL_HUNGER_COUNT - animal.method_59922().method_43048(Math.max(1, grazeHungerGain(animal))));
        animal.setAttached(ModAttachments.HEALING_COUNTDOWN, MAX_HEALING_COUNT);
    }

    /**
     * One hunger tick for an animal on the server: runs the species' own production tick,
     * drains the countdown (twice as fast for babies) and drops a level or deals starve
     * damage when it runs out.
     */
    public static void tick(class_1429 animal) {
        if (animal.method_37908().method_8608() || !isSubjectToHunger(animal)) {
            return;
        }

        // The countdown is seeded before it is read, so the first tick starts from the random
        // value rather than from the FULL_HUNGER_COUNT default.
        initWithVariance(animal);

        // While GoatMilk.everMilked is false, a goat returns here: its countdown never drains and
        // its level never changes.
        if (animal instanceof class_6053 goat && !GoatMilk.everMilked(goat)) {
            return;
        }

        // Only the cow, sheep and goat production ticks add drain. The chicken and wolf ticks run
        // only for their own effects.
        int extraDrain = 0;
        if (animal instanceof class_1430 cow) {
            extraDrain += CowMilk.tickMilkProduction(cow);
        } else if (animal instanceof class_1472 sheep) {
            extraDrain += SheepWool.tickWoolRegrowth(sheep);
        } else if (animal instanceof class_1428 chicken) {
            ChickenEggs.tickEggState(chicken);
        } else if (animal instanceof class_1493 wolf) {
            WolfHunger.tick(wolf);
        } else if (animal instanceof class_6053 goat) {
            extraDrain += GoatMilk.tickMilkProduction(goat);
        }

        // Base drain is 1, or 2 while method_6109() is true, plus any production drain. With no
        // extra drain, an adult runs out 24,000 ticks after a full count.
        int drain = (animal.method_6109() ? 2 : 1) + extraDrain;
        int countdown = hungerCountdown(animal) - drain;

        // Healing advances only on ticks where the countdown stays positive.
        if (countdown > 0) {
            setHungerCountdown(animal, countdown);
            tickHealing(animal); // we are fed
            return;
        }

        // countdown ran out
        if (animal.method_6109()) {
            // This jumps straight to starving with the countdown held at 0, so every later tick
            // lands here again and deals 1 damage until the animal is fed.
            setHungerLevel(animal, LEVEL_STARVING);
            setHungerCountdown(animal, 0);
            animal.method_5643(animal.method_48923().method_48825(), 1.0F);
            return;
        } else {
            // Adults drop one level per expiry. Going from fed to starving takes two full counts,
            // and damage follows every full count after that.
            int level = hungerLevel(animal);
            if (level == LEVEL_FED) {
                becomeFamished(animal);
            } else if (level == LEVEL_FAMISHED) {
                becomeStarving(animal);
            } else {
                animal.method_5643(animal.method_48923().method_48825(), STARVE_DAMAGE);
                BetterThanWolvesTilling.LOGGER.info("[{}] {} starving at {} took {} starve damage ({} HP left).",
                    "better-than-ocelots",
                    animal.method_5864().method_35050(), animal.method_24515(), STARVE_DAMAGE, animal.method_6032());
                if (animal instanceof class_1493 wolf) {
                    // This runs only on expiries after the wolf is already starving.
                    WolfHunger.onStarvingCountExpired(wolf);
                }
            }
        }

        // Every adult expiry resets to a full count, including the damage case, and any overshoot
        // below 0 is discarded.
        setHungerCountdown(animal, FULL_HUNGER_COUNT);
    }

    private static void becomeFamished(class_1429 animal) {
        // Production is lost only on the drop to famished. The later drop to starving calls just
        // the wolf hook.
        setHungerLevel(animal, LEVEL_FAMISHED);
        BetterThanWolvesTilling.LOGGER.info("[{}] {} at {} is now FAMISHED.",
            "better-than-ocelots", animal.method_5864().method_35050(), animal.method_24515());

        if (animal instanceof class_1428 chicken) {
            ChickenEggs.cancelEgg(chicken);
        } else if (animal instanceof class_1430 cow) {
            CowMilk.loseMilk(cow);
        } else if (animal instanceof class_1472 sheep) {
            SheepWool.loseWool(sheep);
        } else if (animal instanceof class_6053 goat) {
            GoatMilk.loseMilk(goat);
        }
    }

    private static void becomeStarving(class_1429 animal) {
        setHungerLevel(animal, LEVEL_STARVING);
        BetterThanWolvesTilling.LOGGER.info("[{}] {} at {} is now STARVING.",
            "better-than-ocelots", animal.method_5864().method_35050(), animal.method_24515());
        if (animal instanceof class_1493 wolf) {
            WolfHunger.onBecomeStarving(wolf);
        }
    }

    /** Well-fed, hurt adults other than wolves heal one point each time the healing
     *  countdown runs out. Hungrier or unhurt animals have it reset.
     */
    private static void tickHealing(class_1429 animal) {
        // Wolves, and animals for which method_6109() is true, never heal here, and their healing
        // countdown is left untouched.
        if (animal.method_6109() || animal instanceof class_1493) {
            return;
        }

        // Because of this reset, a hurt animal has to stay well fed for a whole MAX_HEALING_COUNT
        // in a row to gain one point.
        if (isTooHungryToHeal(animal) || animal.method_6032() >= animal.method_6063()) {
            animal.setAttached(ModAttachments.HEALING_COUNTDOWN, MAX_HEALING_COUNT);
            return;
        }

        int healing = animal.getAttachedOrElse(ModAttachments.HEALING_COUNTDOWN, MAX_HEALING_COUNT);
        healing--;
        if (healing <= 0) {
            animal.method_6025(1.0F);
            healing = MAX_HEALING_COUNT;
        }

        animal.setAttached(ModAttachments.HEALING_COUNTDOWN, healing);
    }

    /** Adds food to the countdown. Above {@link #LEVEL_UP_HUNGER_COUNT} a hungry animal goes
     *  back up one level, spending a full count to do so.
     */
    public static void addToHungerCount(class_1429 animal, int added) {
        // Zero or negative amounts are ignored, so this never drains.
        if (added <= 0) {
            return;
        }

        // There is no upper cap, so a fed animal can bank more than FULL_HUNGER_COUNT and go
        // longer before becoming famished.
        int countdown = hungerCountdown(animal) + added;
        // At most one level is regained per call. Example: famished at 24,000 plus 2,000 gives
        // 26,000, which becomes fed with 2,000 left.
        if (countdown > LEVEL_UP_HUNGER_COUNT) {
            int level = hungerLevel(animal);
            // A fed animal keeps the whole sum.
            if (level > LEVEL_FED) {
                countdown -= FULL_HUNGER_COUNT;
                setHungerLevel(animal, level - 1);
                BetterThanWolvesTilling.LOGGER.info("[{}] {} at {} ate its way back to level {}.",
                    "better-than-ocelots", animal.method_5864().method_35050(), animal.method_24515(), level - 1);
            }
        }

        setHungerCountdown(animal, countdown);
    }

    /** Adds ticks to a running countdown without changing the hunger level. */
    public static void slowHunger(class_1429 animal, int ticks) {
        if (ticks <= 0 || animal.method_37908().method_8608() || !isSubjectToHunger(animal)) {
            return;
        }

        int countdown = hungerCountdown(animal);
        // A countdown at 0 or below is not extended.
        if (countdown > 0) {
            setHungerCountdown(animal, countdown + ticks);
        }
    }

    /** Hungry animals always graze; fed ones only if the graze would not overfill them. */
    public static boolean isHungryEnoughToGraze(class_1429 animal) {
        // Example: a fed animal at 23,700 with a 400 gain would reach 24,100, which is over
        // 24,000, so it does not graze.
        return !isFullyFed(animal) || hungerCountdown(animal) + grazeHungerGain(animal) <= FULL_HUNGER_COUNT;
    }

    /** Babies, hungry animals and fed ones below half a full count walk off to graze. */
    public static boolean isHungryEnoughToForceMoveToGraze(class_1429 animal) {
        // For fed adults the threshold is 12,000.
        return animal.method_6109() || !isFullyFed(animal) || hungerCountdown(animal) < FULL_HUNGER_COUNT / 2;
    }

    public static boolean isHungryEnoughToEatLooseFood(class_1429 animal) {
        // Unlike grazing, the meal's gain is not counted, so eating can lift a fed animal past
        // FULL_HUNGER_COUNT.
        return !isFullyFed(animal) || hungerCountdown(animal) <= FULL_HUNGER_COUNT;
    }

    /** Less than 75% of a full hunger count stops growth. */
    public static boolean isTooHungryToGrow(class_1429 animal) {
        // The threshold is 18,000, and any level above fed also blocks growth.
        return !isFullyFed(animal) || hungerCountdown(animal) < FULL_HUNGER_COUNT * 3 / 4;
    }

    /** Same threshold as growth. */
    public static boolean isTooHungryToHeal(class_1429 animal) {
        return !isFullyFed(animal) || hungerCountdown(animal) < FULL_HUNGER_COUNT * 3 / 4;
    }

    /** Animals under hunger breed only when fully fed and grown. */
    public static boolean isReadyToBreed(class_1429 animal) {
        // && binds tighter than ||, so exempt animals always pass.
        return !isSubjectToHunger(animal) || isFullyFed(animal) && !animal.method_6109();
    }

    /**
     * Movement speed factor: 0.5 when starving, 0.75 when famished, else 1.
     * Wolves are never slowed.
     */
    public static float speedModifier(class_1429 animal) {
        // Returning 1 means applySpeedModifier only removes a modifier for wolves and never adds
        // one.
        if (animal instanceof class_1493) {
            return 1.0F;
        }
        if (isStarving(animal)) {
            return 0.5F;
        }
        if (isFamished(animal)) {
            return 0.75F;
        }
        return 1.0F;
    }

    public static void logRegistered() {
        BetterThanWolvesTilling.LOGGER.info("[{}] Animal hunger registered (full={} ticks).",
            "better-than-ocelots", FULL_HUNGER_COUNT);
    }
}
