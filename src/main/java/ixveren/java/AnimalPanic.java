package ixveren.java;

import ixveren.java.ocelot.OcelotTrust;
import ixveren.java.trim.ArmourTrims;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1493;
import net.minecraft.class_1495;
import net.minecraft.class_1496;
import net.minecraft.class_1498;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3701;
import net.minecraft.class_4760;
import net.minecraft.class_5532;
import net.minecraft.class_8153;
import net.minecraft.class_9069;

import org.jetbrains.annotations.Nullable;

/**
 * Animal panic. Untamed animals near a disturbance flee at high speed for
 * 30 seconds; some panicking animals kick whatever stands behind them.
 */
public final class AnimalPanic {

    public static final double PANIC_RADIUS = 8.0;
    /**
     * 600 ticks is the 30 seconds in the class description, at 20 ticks per second.
     */
    public static final int PANIC_TICKS = 600;
    public static final double PANIC_SPEED = 2.0;
    public static final int KICK_COOLDOWN_TICKS = 20;
    /**
     * Health points, so 3.5 hearts is 7.0.
     */
    public static final float KICK_DAMAGE = 3.5f * 2.0f; // 3.5 hearts
    public static final double KICK_LAUNCH_HORIZONTAL = 0.9;
    public static final double KICK_LAUNCH_VERTICAL = 0.6;

    private static final int SEARCH_HORIZONTAL = 8;
    private static final int SEARCH_VERTICAL = 4;

    private AnimalPanic() {
    }

    /**
     * Calm-animal check: always true for a few animal types, plus tamed
     * tameables, tamed horses and trusting ocelots.
     */
    public static boolean isTamed(class_1429 animal) {
        if (animal instanceof class_1493) {
            return true;
        }
        if (animal instanceof class_4760 || animal instanceof class_8153 || animal instanceof class_9069) {
            return true;
        }
        if (animal instanceof class_1321 tamable && tamable.method_6181()) {
            return true;
        }
        if (animal instanceof class_1496 horse && horse.method_6727()) {
            return true;
        }
        if (animal instanceof class_3701 ocelot && OcelotTrust.isTrusted(ocelot)) {
            return true;
        }
        return false;
    }

    /** A player wearing at least one piece of Raiser-trimmed armour. */
    public static boolean isCalmPresence(@Nullable class_1297 actor) {
        return actor instanceof class_1657 player
                && ArmourTrims.piecesWorn(player, ArmourTrims.RAISER) > 0;
    }

    /**
     * Panics {@code animal} and its neighbours; when a Raiser wearer is
     * responsible, only {@code animal} itself panics.
     */
    public static void panicFrom(@Nullable class_1297 actor, class_1429 animal) {
        // Without a Raiser wearer, the whole area panics; with one, only an untamed target does,
        // and its neighbours are never touched.
        if (!isCalmPresence(actor)) {
            panicAnimalAndNearby(animal);
        } else if (!isTamed(animal)) {
            ((PanicAnimal) animal).bts$startPanic(PANIC_TICKS);
        }
    }

    /** Panics {@code animal} and every untamed animal within 8 blocks. */
    public static void panicAnimalAndNearby(class_1429 animal) {
        if (!isTamed(animal)) {
            ((PanicAnimal) animal).bts$startPanic(PANIC_TICKS);
        }
        panicAnimalsNear(animal.method_37908(), animal.method_24515(), PANIC_RADIUS);
    }

    /** Panics every untamed animal within {@code radius} blocks of {@code center}. */
    public static void panicAnimalsNear(class_1937 level, class_2338 center, double radius) {
        if (level.method_8608()) {
            return;
        }
        class_243 c = center.method_46558();
        // The box is a cube around the block, so the squared-distance check below trims its
        // corners down to a sphere of 8 blocks (r2 = 64).
        class_238 box = new class_238(center).method_1014(radius);
        List<class_1429> animals = level.method_18467(class_1429.class, box);
        double r2 = radius * radius;
        for (class_1429 animal : animals) {
            // Written as a negated <= so a NaN distance is skipped as well.
            if (isTamed(animal) || !(animal.method_5707(c) <= r2)) {
                continue;
            }
            ((PanicAnimal) animal).bts$startPanic(PANIC_TICKS);
        }
    }

    /**
     * Per-tick panic driver: counts down the kick cooldown and panic timer,
     * and makes a panicking animal flee and kick.
     */
    public static void serverTick(class_1429 animal) {
        class_1937 level = animal.method_37908();
        if (level.method_8608()) {
            return;
        }
        PanicAnimal pa = (PanicAnimal) animal;

        // Cooldown counts down before the panic check, so it runs out even after panic has ended.
        int kick = pa.bts$getKickCooldown();
        if (kick > 0) {
            pa.bts$setKickCooldown(kick - 1);
        }

        int panic = pa.bts$getPanicTicks();
        if (panic <= 0) {
            return;
        }
        // The timer is spent before the armadillo check, so a rolled-up armadillo still calms down
        // on schedule.
        pa.bts$setPanicTicks(panic - 1);

        // Rolled-up armadillos stay put.
        if (animal instanceof class_9069 armadillo && armadillo.method_55723()) {
            return;
        }

        // Pick a new flee point whenever the animal's navigation is idle.
        if (animal.method_5942().method_6357()) {
            class_243 target = class_5532.method_31510(animal, SEARCH_HORIZONTAL, SEARCH_VERTICAL);
            // With no flee point found, the animal stays put this tick and tries again next tick.
            if (target != null) {
                animal.method_5942().method_6337(target.field_1352, target.field_1351, target.field_1350, PANIC_SPEED);
            }
        }

        // Kicking happens only while panicking, since a calm animal has already returned above.
        if (isKicker(animal)) {
            tryKick(animal, pa);
        }
    }

    /**
     * Kicks the first eligible entity standing in the two blocks behind the
     * kicker: a living {@link class_1309} on the kicker's Y block row, other
     * than the kicker itself, another kicker, or a spectator.
     */
    private static void tryKick(class_1429 kicker, PanicAnimal pa) {
        // One kick per cooldown, so at most one target per 20 ticks.
        if (pa.bts$getKickCooldown() > 0) {
            return;
        }
        class_1937 level = kicker.method_37908();
        class_2350 facing = class_2350.method_10150(kicker.field_6283);
        class_2338 kickerPos = kicker.method_24515();
        class_2338 behind = kickerPos.method_10093(facing.method_10153());
        class_2338 behindFar = behind.method_10093(facing.method_10153());

        // The two block boxes are joined into one search box, so nothing further than two blocks
        // back is hit.
        class_238 kickBox = new class_238(behind).method_991(new class_238(behindFar));
        for (class_1309 target : level.method_18467(class_1309.class, kickBox)) {
            // Kickers never kick each other, which stops two panicking kickers trading blows.
            if (isKicker(target) || target == kicker
                    || target.method_7325() || !target.method_5805()) {
                continue;
            }
            // Only targets whose feet are on the kicker's block row.
            if (class_3532.method_15357(target.method_23318()) != kickerPos.method_10264()) {
                continue;
            }
            double dx = target.method_23317() - kicker.method_23317();
            double dz = target.method_23321() - kicker.method_23321();
            double horizDist = Math.sqrt(dx * dx + dz * dz);
            // Target directly on the kicker's position gives a zero vector;
            // kick straight backwards instead.
            double nx = horizDist < 1.0e-4 ? -facing.method_10148() : dx / horizDist;
            double nz = horizDist < 1.0e-4 ? -facing.method_10165() : dz / horizDist;
            
            target.method_5643(kicker.method_37908().method_48963().method_48812(kicker), KICK_DAMAGE);
            
            target.method_18800(
                    nx * KICK_LAUNCH_HORIZONTAL,
                    KICK_LAUNCH_VERTICAL,
                    nz * KICK_LAUNCH_HORIZONTAL
                );
            target.field_6037 = true;
            // Only the first eligible target is hit; the loop ends here.
            pa.bts$setKickCooldown(KICK_COOLDOWN_TICKS);
            return;
        }
    }

    /**
     * A state an animal can move through without a sound: air, or a
     * {@link class_2261} or tagged plant block whose collision shape is empty.
     */
    public static boolean isSilentPlant(class_1922 level, class_2338 pos, class_2680 state) {
        if (state.method_26215()) {
            return true;
        }
        boolean plant = state.method_26204() instanceof class_2261
                || state.method_26164(class_3481.field_44471);
        // A plant with any collision shape does not count, even if it is a class_2261.
        return plant && state.method_26220(level, pos).method_1110();
    }

    /** True for mobs whose panic carries a backwards kick attack. */
    public static boolean isKicker(class_1297 entity) {
        return entity instanceof class_1430
                || entity instanceof class_1498
                || entity instanceof class_1495;
    }
}
