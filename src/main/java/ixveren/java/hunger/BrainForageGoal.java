/*
 * Drives foraging through the brain's walk-target memory. A scan of nearby loaded blocks for the
 * closest grazeable one runs every 40 calls of the start check, a walk target toward that block is
 * written, and each tick rewrites the target whenever it is missing. The goal continues while the
 * animal stays idle and hungry and the block stays grazeable, until a graze block is within reach
 * or 200 ticks pass. A timed-out block is skipped for 1200 ticks.
 */
package ixveren.java.hunger;

import ixveren.java.possession.Possession;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1352;
import net.minecraft.class_1429;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_4099;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import net.minecraft.class_4168;
import net.minecraft.class_7689;

/**
 * Foraging for animals whose movement runs through their brain's walk target: scans for the
 * nearest grazeable block, walks there, and skips blocks it could not reach in time for a while.
 */
public final class BrainForageGoal extends class_1352 {
    private static final int SCAN_TICKS = 40;
    private static final int GIVE_UP_TICKS = 200;
    private static final int SKIP_TICKS = 1200;
    private static final float SPEED = 1.0F;

    private final class_1429 animal;
    private final Map<class_2338, Long> skipped = new HashMap<>();
    private class_2338 food;
    private int cooldown;
    private int ticks;

    public BrainForageGoal(class_1429 animal) {
        this.animal = animal;
        // A random start in [0, 40) spreads the first scans of different animals across the scan
        // window.
        this.cooldown = animal.method_59922().method_43048(SCAN_TICKS);
    }

    @Override
    public boolean method_6264() {
        // The decrement comes first, so a start of 0 or 1 scans on the first call. The reset below
        // happens before the checks, so a rejected call still waits a full 40 calls.
        if (--cooldown > 0) {
            return false;
        }

        cooldown = SCAN_TICKS;
        if (!idle() || !AnimalHunger.isSubjectToHunger(animal) || !hungry()
            || BreedingHarness.isWearing(animal) || AnimalGrazing.grazeBlockFor(animal) != null) {
            return false;
        }

        food = findFood();
        return food != null;
    }

    @Override
    public boolean method_6266() {
        return food != null && ticks < GIVE_UP_TICKS && idle() && hungry()
            && AnimalGrazing.canGrazeOn(animal.method_37908(), food, animal)
            && AnimalGrazing.grazeBlockFor(animal) == null;
    }

    @Override
    public void method_6269() {
        ticks = 0;
        if (animal instanceof class_7689 camel && camel.method_45350()) {
            camel.method_45353();
        }

        walk();
    }

    @Override
    public void method_6270() {
        // Only a timeout adds the block to the skip map. Stopping because the animal is fed or the
        // block is gone leaves it eligible. The walk-target memory is erased in both cases.
        if (food != null && ticks >= GIVE_UP_TICKS) {
            skipped.put(food, animal.method_37908().method_8510() + SKIP_TICKS);
        }

        food = null;
        animal.method_18868().method_18875(class_4140.field_18445);
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        if (food == null) {
            return;
        }

        ticks++;
        // Whenever the walk-target memory is empty it is rewritten, so the walk resumes until the
        // goal stops.
        if (!animal.method_18868().method_18896(class_4140.field_18445)) {
            walk();
        }
    }

    private void walk() {
        boolean beside = AnimalGrazing.isEatenFromBeside(animal.method_37908().method_8320(food));
        // Blocks eaten from beside are walked to directly, with a completion range of 2. Others
        // require reaching the standing spot exactly, with range 0.
        class_2338 goal = beside ? food : standOn(food);
        animal.method_18868().method_18878(class_4140.field_18445,
            new class_4142(new class_4099(goal), SPEED, beside ? 2 : 0));
    }

    /** A block without collision is stood in; a solid one is stood on top of.
     */
    private class_2338 standOn(class_2338 pos) {
        class_1937 level = animal.method_37908();
        return level.method_8320(pos).method_26220(level, pos).method_1110() ? pos : pos.method_10084();
    }

    private boolean hungry() {
        // Camels use the stricter graze check. A fed camel at countdown 13000 forages, since 13000
        // + 4000 fits within 24000, while a fed goat at 13000 does not, being above half of 24000.
        return animal instanceof class_7689
            ? AnimalHunger.isHungryEnoughToGraze(animal)
            : AnimalHunger.isHungryEnoughToForceMoveToGraze(animal);
    }

    private boolean idle() {
        return animal.method_5805()
            && !Possession.isPossessed(animal)
            && !animal.method_5799()
            && animal.method_18868().method_18906(class_4168.field_18595);
    }

    private class_2338 findFood() {
        class_2338 found = scan();
        // The second scan runs after the report, so whatever CamelDiet.reportScan changes can take
        // effect in the same call.
        if (animal instanceof class_7689 camel) {
            CamelDiet.reportScan(camel, found != null);

            if (found == null) {
                found = scan();
            }
        }

        return found;
    }

    /**
     * Nearest grazeable block in loaded chunks, within 16 blocks for camels and 10 otherwise
     * (7 vertically), leaving out skipped blocks and blocks with no free spot to stand on.
     */
    private class_2338 scan() {
        class_1937 level = animal.method_37908();
        long now = level.method_8510();
        // Strict < keeps an entry through its own expiry tick.
        skipped.values().removeIf(until -> until < now);

        class_2338 origin = animal.method_24515();
        class_2338.class_2339 cursor = new class_2338.class_2339();
        class_2338 best = null;
        double bestDist = Double.MAX_VALUE;
        // The loop visits (2r + 1)² × (2ry + 1) positions. Radius 16 with 7 vertically gives 33 ×
        // 33 × 15 = 16335 positions, and radius 10 gives 21 × 21 × 15 = 6615.
        int r = animal instanceof class_7689 ? CamelDiet.SEARCH_RADIUS_XZ : AnimalGrazing.SEARCH_RADIUS_XZ;
        int ry = AnimalGrazing.SEARCH_RADIUS_Y;
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                for (int dy = -ry; dy <= ry; dy++) {
                    cursor.method_10103(origin.method_10263() + dx, origin.method_10264() + dy, origin.method_10260() + dz);
                    // The loaded check comes first, so unloaded chunks are never read.
                    if (level.method_8477(cursor) && !skipped.containsKey(cursor)
                        && AnimalGrazing.canGrazeOn(level, cursor, animal)) {
                        if (!AnimalGrazing.isEatenFromBeside(level.method_8320(cursor))) {
                            class_2338 stand = standOn(cursor);
                            // Food eaten from on top is dropped when its standing spot is the
                            // block above and that block has collision.
                            if (!stand.equals(cursor) && !level.method_8320(stand).method_26220(level, stand).method_1110()) {
                                continue;
                            }
                        }

                        // Squared distance is enough for comparing, and with strict < ties keep
                        // the first position found.
                        double d = cursor.method_10262(origin);
                        if (d < bestDist) {
                            bestDist = d;
                            // The cursor changes on every iteration, so the winner is copied to an
                            // immutable position.
                            best = cursor.method_10062();
                        }
                    }
                }
            }
        }
        return best;
    }
}
