package ixveren.java.hunger;

import ixveren.java.ModAttachments;
import ixveren.java.sparse.SparseGrass;
import ixveren.java.sparse.SparseSlabs;
import ixveren.java.villager.BtwVillagerLogic;

import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_1440;
import net.minecraft.class_1451;
import net.minecraft.class_1452;
import net.minecraft.class_1463;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2195;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2350;
import net.minecraft.class_2356;
import net.minecraft.class_2513;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5712;
import net.minecraft.class_7689;
import net.minecraft.class_7923;
import net.minecraft.class_8810;

/**
 * Grazing: a hungry animal eats food blocks in the world. The block is
 * consumed physically (destroyed, or turf worn down a stage).
 */
public final class AnimalGrazing {
    private AnimalGrazing() {
    }

    /** Horizontal grazing search radius in blocks. */
    public static final int SEARCH_RADIUS_XZ = 10;
    /** Vertical grazing search radius in blocks. */
    public static final int SEARCH_RADIUS_Y = 7;

    /** Ticks without a good grazing find before animals start eating sparse grass. */
    public static final int SPARSE_FALLBACK_TICKS = 200; // 10 s

    /**
     * Stalk blocks that are eaten from beside rather than from on top; a stalk
     * piece maps back to a place to stand next to its base.
     */
    public static boolean isEatenFromBeside(class_2680 state) {
        return state.method_27852(class_2246.field_10029)
                || state.method_27852(class_2246.field_10211);
    }

    /**
     * Where to stand to eat a stalk at {@code piece}: the free, walkable spot
     * beside the stalk's base that is nearest to the animal. Null if there is none.
     */
    public static class_2338 standBeside(class_1937 level, class_2338 piece, class_1429 animal) {
        class_2338 base = piece;
        // Walk down through stacked stalk pieces to the lowest one, so the spot is chosen beside
        // the base.
        while (isEatenFromBeside(level.method_8320(base.method_10074())))
            base = base.method_10074();
        class_2338 best = null;
        double bestDist = Double.MAX_VALUE;
        for (class_2350 d : class_2350.class_2353.field_11062) {
            class_2338 spot = base.method_10093(d);
            // The spot and the block above it need empty collision shapes, and the block below
            // needs a sturdy top face to stand on.
            if (!level.method_8320(spot).method_26220(level, spot).method_1110()
                    || !level.method_8320(spot.method_10084()).method_26220(level, spot.method_10084()).method_1110()
                    || !level.method_8320(spot.method_10074()).method_26206(level, spot.method_10074(), class_2350.field_11036))
                continue;
            // Squared distance to the centre of the spot at foot height; on a tie the earlier
            // direction is kept.
            double dist = animal.method_5649(spot.method_10263() + 0.5, spot.method_10264(), spot.method_10260() + 0.5);
            if (dist < bestDist) {
                bestDist = dist;
                best = spot;
            }
        }
        return best;
    }

    /**
     * Order matters: sniffers, camels, pandas and cats are decided before the general rules, and
     * the sniffer crop rejection comes before the crop acceptance.
     */
    public static boolean canGrazeOn(class_1937 level, class_2338 pos, class_1429 animal) {
        class_2680 state = level.method_8320(pos);
        // Sniffers come first, before the per-animal predicates claim or reject the block.
        if (SnifferHunger.canGrazeWeeds(animal, state)) return true;
        // Camels and pandas have their own diets.
        if (animal instanceof class_7689 camel) return ixveren.java.hunger.CamelDiet.canEat(level, pos, camel);
        if (PandaDiet.isPanda(animal)) return PandaDiet.isEdibleBamboo(level, pos);
        if (animal instanceof class_1451) return false; // cats eat items, never blocks
        if (SandGrazing.isArmadillo(animal) && SandGrazing.isEdibleSand(state)) return true;
        if (state.method_27852(class_2246.field_10219)) return true;
        // Sparse grass is eaten by pigs always, by others only when starving or after a fruitless scan.
        if (SparseGrass.isSparseGrass(state)) return wantsSparse(animal);
        if (SparseGrass.isSparseMycelium(state)) return canGrazeMycelium(animal) && wantsSparse(animal);
        if (state.method_27852(class_2246.field_10402)) return canGrazeMycelium(animal);
        if (SparseSlabs.isGrassSlab(state)) return true;
        if (SparseSlabs.isMyceliumSlab(state)) return canGrazeMycelium(animal);
        // Plants every grazer eats.
        if (state.method_27852(class_2246.field_10479)
                || state.method_27852(class_2246.field_10112)
                || state.method_27852(class_2246.field_10214)
                || state.method_27852(class_2246.field_10313))
            return true;
        // Sniffers don't eat crops.
        if (SnifferHunger.isSniffer(animal) && (state.method_26204() instanceof class_2302
                || state.method_26204() instanceof class_2513 || state.method_26204() instanceof class_2195)) return false;
        if ((state.method_26204() instanceof class_2302) || (state.method_26204() instanceof class_2356)
                || (state.method_26204() instanceof class_2513) || (state.method_26204() instanceof class_2195))
            return true;
        // class_1463 shares this block with pigs; every other animal is refused it below.
        if (state.method_27852(class_2246.field_10428) && animal instanceof class_1463) return true;
        // A few more plants only pigs eat.
        return (state.method_27852(class_2246.field_10428) || state.method_27852(class_2246.field_46282)
                || state.method_27852(class_2246.field_10147) || state.method_27852(class_2246.field_10009)
                || state.method_27852(class_2246.field_46283)) && animal instanceof class_1452;
    }

    private static boolean canGrazeMycelium(class_1429 animal) {
        // Cows eat mycelium; mooshrooms don't.
        return animal instanceof class_1430 ? !(animal instanceof class_1438) : false;
    }

    private static boolean wantsSparse(class_1429 animal) {
        return animal instanceof class_1452 || AnimalHunger.isStarving(animal) || sparseFallbackActive(animal);
    }

    private static boolean sparseFallbackActive(class_1429 animal) {
        // 0 means no timer is running; the fallback lasts only until the stored game time.
        long until = animal.getAttachedOrElse(ModAttachments.SPARSE_FALLBACK_UNTIL, 0L);
        return until > 0L && animal.method_37908().method_8510() < until;
    }

    /**
     * Report whether a grazing scan found a non-sparse food target, starting
     * (or resetting) the sparse-grass fallback timer.
     */
    public static void reportScan(class_1429 animal, boolean foundNonSparseFood) {
        // A successful scan clears the timer. A fruitless one sets it to now + 200 ticks, and each
        // later fruitless scan pushes it further out.
        animal.setAttached(ModAttachments.SPARSE_FALLBACK_UNTIL,
                foundNonSparseFood ? 0L : animal.method_37908().method_8510() + SPARSE_FALLBACK_TICKS);
    }

    /** The grazable block at the animal's feet or just below, else null. */
    public static class_2338 grazeBlockFor(class_1429 animal) {
        class_1937 level = animal.method_37908();
        class_2338 at = animal.method_24515();
        // The block at the feet is tried first, so a plant standing on grass is eaten before the
        // grass under it.
        if (canGrazeOn(level, at, animal)) return at;
        class_2338 below = at.method_10074();
        if (canGrazeOn(level, below, animal)) return below;
        // Camels and pandas can also reach food that is a little further away.
        if (animal instanceof class_7689 camel) return ixveren.java.hunger.CamelDiet.reachableCactus(camel);
        if (animal instanceof class_1440 panda) return PandaDiet.reachableBamboo(panda);
        return null;
    }

    /** Eat the block: destroy it, or wear the turf down. */
    public static void grazeBlock(class_1429 animal, class_2338 pos) {
        class_1937 level = animal.method_37908();
        // Runs on the server only; on the client nothing is eaten and no hunger is added.
        if (!(level instanceof class_3218 server)) return;
        class_2680 state = level.method_8320(pos);
        // Re-check: callers may hand in a stale pick. Never eat a block this animal can't eat.
        if (!canGrazeOn(level, pos, animal)) return;

        // Hunger is added before the block changes; state was read earlier, so the gain is based
        // on the block as it was. Camels use their per-block gain, class_1463 gets a flat 4000 for
        // field_10428, and all others the normal graze gain.
        AnimalHunger.addToHungerCount(animal,
                ixveren.java.hunger.CamelDiet.isCamel(animal) ? ixveren.java.hunger.CamelDiet.gain(state)
                : animal instanceof class_1463 && state.method_27852(class_2246.field_10428) ? 4000
                : AnimalHunger.grazeHungerGain(animal));
        animal.method_32876(class_5712.field_28735);
        // Camels devour the block whole.
        if (ixveren.java.hunger.CamelDiet.isCamel(animal)) {
            // Level event 2001 plays the break particles and sound for the given block state id.
            level.method_20290(2001, pos, class_2248.method_9507(state)); // block break effect
            // Removed without drops; only the non-turf branch below can drop loot.
            level.method_8650(pos, false);
            return;
        }
        // Each special diet returns early, so none of them reaches the turf, loosening or
        // mooshroom logic.
        if (SandGrazing.isArmadillo(animal) && SandGrazing.isEdibleSand(state)) {
            SandGrazing.eat(animal, level, pos, state);
            return;
        }
        if (PandaDiet.isPanda(animal)) {
            PandaDiet.wakeStalk(level, pos);
            level.method_20290(2001, pos, class_2248.method_9507(state));
            level.method_8650(pos, false);
            return;
        }
        if (SnifferHunger.canGrazeWeeds(animal, state)) {
            level.method_20290(2001, pos, class_2248.method_9507(state));
            SnifferHunger.eatWeeds(animal, level, pos, state);
            return;
        }
        boolean turf = isTurf(state);
        if (!turf) {
            // Only crop blocks drop their loot when eaten; other plants vanish.
            boolean drops = state.method_26204() instanceof class_2302; // eaten crops drop their loot
            level.method_20290(2001, pos, class_2248.method_9507(state));
            level.method_8651(pos, drops, animal);
            // The ground under the eaten plant may be disturbed.
            onVegetationAboveGrazed(level, pos.method_10074(), animal);
        } else if (damagesTurf(animal)) {
            level.method_20290(2001, pos, class_2248.method_9507(state));
            level.method_8501(pos, grazedResultFor(state, animal));
            if (disruptsEarth(animal)) disruptNeighbours(level, pos);
        }
        // A cow that grazes mycelium turns into a mooshroom.
        boolean mycelium = state.method_27852(class_2246.field_10402) || SparseGrass.isSparseMycelium(state);
        if (mycelium && animal instanceof class_1430 cow && !(animal instanceof class_1438))
            convertToMooshroom(server, cow);
    }

    /** Grass, mycelium, their sparse stages and turf slabs. */
    private static boolean isTurf(class_2680 state) {
        return state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10402)
                || SparseGrass.isSparse(state) || SparseSlabs.isTurfSlab(state);
    }

    /**
     * What a grazed surface becomes: the sparse stage if it has one, else the
     * bare ground.
     */
    private static class_2680 grazedResultFor(class_2680 state, class_1429 animal) {
        // Sniffers eat past sparse grass straight to the bare ground beneath.
        if (SnifferHunger.isSniffer(animal)) {
            class_2680 bare = SparseGrass.isSparse(state) ? SparseGrass.bareGroundFor(state) : null;
            // A sniffer keeps a non-dirt bare block. Dirt, and full turf with no sparse stage
            // taken, become turfResultFor, which is plain dirt for a sniffer.
            return bare != null && !bare.method_27852(class_2246.field_10566) ? bare : turfResultFor(animal);
        }
        // Slabs wear down stage by stage to a bare slab.
        if (SparseSlabs.isTurfSlab(state)) {
            boolean loosens = disruptsEarth(animal);
            if (SparseSlabs.isSparseSlab(state)) {
                class_2680 bare = SparseSlabs.bareGroundFor(state);
                class_2248 dirt = SparseSlabs.dirtSlab();
                // A sparse slab that would become the plain dirt slab uses bareResultFor instead,
                // so pigs can leave it loosened.
                return dirt != null && bare.method_27852(dirt) ? SparseSlabs.bareResultFor(state, loosens) : bare;
            }
            class_2680 sparse = SparseSlabs.sparseStageFor(state, loosens);
            return sparse != null ? sparse : SparseSlabs.bareResultFor(state, loosens);
        }
        if (SparseGrass.isSparse(state)) {
            class_2680 bare = SparseGrass.bareGroundFor(state);
            // Plain dirt is replaced by turfResultFor, so pigs leave loose dirt where it exists.
            return bare.method_27852(class_2246.field_10566) ? turfResultFor(animal) : bare;
        }
        class_2680 sparse = sparseStageFor(state, animal);
        return sparse != null ? sparse : turfResultFor(animal);
    }

    /** Full grass/mycelium -> sparse variant, null if no stage. */
    private static class_2680 sparseStageFor(class_2680 state, class_1429 animal) {
        if (state.method_27852(class_2246.field_10219)) {
            // Pigs leave the loose sparse variant. A null block (not registered) falls through and
            // returns null, and the caller then uses turfResultFor.
            class_2248 sparse = animal instanceof class_1452 ? SparseGrass.SPARSE_LOOSE_GRASS : SparseGrass.SPARSE_GRASS;
            if (sparse != null) return sparse.method_9564();
        }
        if (state.method_27852(class_2246.field_10402) && SparseGrass.SPARSE_MYCELIUM != null)
            return SparseGrass.SPARSE_MYCELIUM.method_9564();
        return null;
    }

    /**
     * Whether grazing wears the turf down: chicken-sized animals only do so one
     * time in eight, everything else always.
     */
    private static boolean damagesTurf(class_1429 animal) {
        if (AnimalHunger.isChickenSized(animal))
            return animal.method_59922().method_43048(8) == 0;
        return true;
    }

    /**
     * Pigs loosen the ground under an eaten plant and knock loose any torches
     * around it.
     */
    private static void onVegetationAboveGrazed(class_1937 level, class_2338 pos, class_1429 animal) {
        if (!disruptsEarth(animal)) return;
        class_2680 ground = level.method_8320(pos);
        class_2680 loosened = looseningFor(ground);
        if (loosened != null) level.method_8501(pos, loosened);
        else if (!isLooseGround(ground)) return; // ground that neither loosens nor is loose stays undisturbed
        disruptNeighbours(level, pos);
    }

    /**
     * The loose form of a piece of ground, or null if it stays put.
     */
    private static class_2680 looseningFor(class_2680 state) {
        // Slabs are tried first, so a slab is never replaced by a full loose dirt block.
        class_2680 slab = SparseSlabs.looseningFor(state);
        if (slab != null) return slab;
        boolean fullHeightGround = state.method_27852(class_2246.field_10219)
                || state.method_27852(class_2246.field_10402)
                || state.method_27852(class_2246.field_10566)
                || state.method_27852(class_2246.field_10253)
                || state.method_27852(class_2246.field_28685)
                || state.method_27852(class_2246.field_10520)
                || state.method_26204() instanceof class_2344
                || SparseGrass.isSparse(state);
        if (!fullHeightGround) return null;
        class_2248 loose = looseDirt();
        return loose == null ? null : loose.method_9564();
    }

    private static boolean isLooseGround(class_2680 state) {
        class_2248 loose = looseDirt();
        class_2248 looseSlab = SparseSlabs.looseDirtSlab();
        return (loose != null && state.method_27852(loose)) || (looseSlab != null && state.method_27852(looseSlab));
    }

    /** Knock loose torches above and beside {@code pos}. */
    private static void disruptNeighbours(class_1937 level, class_2338 pos) {
        knockLooseTorch(level, pos.method_10084());
        for (class_2350 direction : class_2350.class_2353.field_11062)
            knockLooseTorch(level, pos.method_10093(direction));
    }

    /** Breaks the block at {@code pos}, with drops, if it is a torch-like block. */
    private static void knockLooseTorch(class_1937 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        if (state.method_26215()) return;
        // Matches class_8810 blocks and any block whose registry path contains "torch", so wall
        // variants are caught too.
        if (!(state.method_26204() instanceof class_8810) && !class_7923.field_41175.method_10221(state.method_26204()).method_12832().contains("torch")) return;
        // Broken with drops, so the torch item is not lost.
        level.method_22352(pos, true);
    }

    private static boolean disruptsEarth(class_1429 animal) {
        return animal instanceof class_1452;
    }

    /**
     * Fully grazed turf: loose dirt for pigs when available, plain dirt otherwise.
     */
    private static class_2680 turfResultFor(class_1429 animal) {
        if (animal instanceof class_1452) {
            class_2248 loose = looseDirt();
            if (loose != null) return loose.method_9564();
        }
        return class_2246.field_10566.method_9564();
    }

    /** tough_environment's loose dirt at runtime; null when absent. */
    private static class_2248 looseDirt() {
        class_2248 block = class_7923.field_41175.method_10223(class_2960.method_60655("tough_environment", "dirt_loose"));
        // A missing id resolves to air rather than null, so air is mapped to null here.
        return block == class_2246.field_10124 ? null : block;
    }

    /** Replaces the cow with a mooshroom that keeps its position, health, age and hunger. */
    private static void convertToMooshroom(class_3218 level, class_1430 cow) {
        // Entity creation can return null; in that case the cow stays unchanged.
        class_1438 shroom = class_1299.field_6143.method_5883(level);
        if (shroom == null) return;
        shroom.method_5808(cow.method_23317(), cow.method_23318(), cow.method_23321(), cow.method_36454(), cow.method_36455());
        shroom.field_6283 = cow.field_6283;
        shroom.method_6033(cow.method_6032());
        shroom.method_5614(cow.method_5618());
        shroom.setAttached(ModAttachments.HUNGER_LEVEL, AnimalHunger.hungerLevel(cow));
        shroom.setAttached(ModAttachments.HUNGER_COUNTDOWN, AnimalHunger.hungerCountdown(cow));
        // The mooshroom is spawned before the cow is discarded, so the animal is never briefly
        // missing from the level.
        level.method_8649(shroom);
        cow.method_31472();
        level.method_8396(null, shroom.method_24515(), class_3417.field_18266, class_3419.field_15254, 1.0F, 1.0F);
    }

    /**
     * Mooshrooms occasionally (1 in 1000 ticks) spread mycelium onto dirt or
     * grass near the block they stand on.
     */
    public static void tickMyceliumSpread(class_1438 shroom) {
        class_1937 level = shroom.method_37908();
        if (level.method_8608()) return;
        // Returns early unless nextInt(1000) is 0, so about one call in 1000 does anything.
        if (shroom.method_59922().method_43048(1000) != 0) return;
        class_2338 base = shroom.method_24515().method_10074(); // the block underfoot
        // The target is offset by -1..1 in x and z and -2..1 in y from the block underfoot.
        class_2338 target = base.method_10069(
                shroom.method_59922().method_43048(3) - 1,
                shroom.method_59922().method_43048(4) - 2,
                shroom.method_59922().method_43048(3) - 1);
        // Unloaded targets are skipped, so spreading never loads chunks.
        if (!level.method_8477(target)) return;
        if (!level.method_8320(target).method_27852(class_2246.field_10566)
                && !level.method_8320(target).method_27852(class_2246.field_10219)) return;
        if (level.method_8320(target.method_10084()).method_26216(level, target.method_10084())) return;
        class_2680 sparse = SparseGrass.sparseSpreadResult(level.method_8320(target), class_2246.field_10402.method_9564());
        // Full mycelium is used when no sparse spread result exists.
        level.method_8501(target, sparse != null ? sparse : class_2246.field_10402.method_9564());
    }

    /** Looks up an item registered by another mod. */
    public static class_1792 modItem(String namespace, String path) {
        return BtwVillagerLogic.modItem(namespace, path);
    }
}
