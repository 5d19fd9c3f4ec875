package ixveren.java.hunger;

import ixveren.java.sand.ScatteredSand;

import net.minecraft.class_1429;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9069;

/**
 * Shared armadillo sand-eating primitives.
 * <p>
 * Eating does NOT delete the block - it swaps in the paired "Scattered"
 * sand/sand-slab ({@link ScatteredSand#SCATTERED_SAND} /
 * {@link ScatteredSand#SCATTERED_RED_SAND} / their slabs), keeping the slab
 * properties of the eaten block. Regrowth ({@link #spreadTick}) turns those
 * tiles back into real sand/sand-slabs.
 * <p>
 * The Tough-Environment sand slabs are looked up by registry id
 * ({@code slab_sand} / {@code slab_red_sand}), so the slab cases simply
 * no-op if that mod is absent.
 */
public final class SandGrazing {

    /**
     * Cached slab lookups. Each stays null while the registry returns field_10124, which teSlab
     * turns into null.
     */
    private static class_2248 sandSlab;
    private static class_2248 redSandSlab;
    private static boolean resolved;

    private SandGrazing() {}

    public static boolean isArmadillo(class_1429 animal) {
        return animal instanceof class_9069;
    }

    /**
     * Maps a field_10124 result to null, so every slab test elsewhere is a plain null check.
     */
    private static class_2248 teSlab(String path) {
        class_2248 block = class_7923.field_41175.method_10223(class_2960.method_60655("tough_environment", path));
        return block == class_2246.field_10124 ? null : block;
    }

    private static void resolve() {
        if (!resolved) {
            sandSlab = teSlab("slab_sand");
            redSandSlab = teSlab("slab_red_sand");
            // Only mark resolved once BOTH slabs are found, so a missing one is looked up again later.
            resolved = sandSlab != null && redSandSlab != null;
        }
    }

    /**
     * Calls resolve() first, so a slab that was missing on an earlier call counts as edible once
     * it is found.
     */
    public static boolean isEdibleSand(class_2680 state) {
        resolve();
        class_2248 block = state.method_26204();
        return block == class_2246.field_10102 || block == class_2246.field_10534
                || (sandSlab != null && block == sandSlab)
                || (redSandSlab != null && block == redSandSlab);
    }

    /** Sand or a resolved sand slab, i.e. a block that can regrow nearby Scattered tiles. */
    public static boolean isSpreadingSand(class_2248 block) {
        // The two full blocks need no registry lookup, so they return before resolve() runs.
        if (block == class_2246.field_10102 || block == class_2246.field_10534) return true;
        resolve();
        return block == class_2246.field_10102 || block == class_2246.field_10534
                || (sandSlab != null && block == sandSlab)
                || (redSandSlab != null && block == redSandSlab);
    }

    /**
     * Reads the cached redSandSlab without calling resolve(). Until a resolve has found it, a red
     * slab is treated as not red.
     */
    private static boolean red(class_2248 block) {
        return block == class_2246.field_10534 || (redSandSlab != null && block == redSandSlab);
    }

    /** Scattered counterpart that keeps the eaten block's half (slab vs full). */
    private static class_2680 scatteredFor(class_2680 state) {
        class_2248 block = state.method_26204();
        if (block == class_2246.field_10102) return ScatteredSand.SCATTERED_SAND.method_9564();
        if (block == class_2246.field_10534) return ScatteredSand.SCATTERED_RED_SAND.method_9564();
        // Any block other than the two full ones is treated as a slab here. Callers should pass
        // only states that isEdibleSand accepts.
        class_2248 slab = red(block) ? ScatteredSand.SCATTERED_RED_SAND_SLAB : ScatteredSand.SCATTERED_SAND_SLAB;
        return copy(state, slab.method_9564());
    }

    /** Inverse of {@link #scatteredFor}, using whichever sand slabs actually resolved. */
    private static class_2680 sandFor(class_2680 scattered) {
        class_2248 block = scattered.method_26204();
        if (block == ScatteredSand.SCATTERED_SAND) return class_2246.field_10102.method_9564();
        if (block == ScatteredSand.SCATTERED_RED_SAND) return class_2246.field_10534.method_9564();
        // Any Scattered slab that is not the red one maps to the plain sand slab. Returns null
        // while that slab is unresolved.
        class_2248 slab = block == ScatteredSand.SCATTERED_RED_SAND_SLAB ? redSandSlab : sandSlab;
        return slab == null ? null : copy(scattered, slab.method_9564());
    }

    /** Carries the slab properties across, each only when both states have it. */
    private static class_2680 copy(class_2680 from, class_2680 to) {
        // Each property is copied only when both states have it, so method_11657 is never asked
        // for a property the target lacks.
        for (class_2769<?> p : new class_2769<?>[]{
                class_2741.field_12485,
                class_2741.field_12508}) {
            if (from.method_28498(p) && to.method_28498(p)) to = with(to, from, p);
        }
        return to;
    }

    /**
     * Binding T lets the value read from one state be written back with a matching type, which the
     * wildcard array in copy cannot do directly.
     */
    private static <T extends Comparable<T>> class_2680 with(class_2680 to, class_2680 from, class_2769<T> p) {
        return to.method_11657(p, from.method_11654(p));
    }

    /** Replaces the eaten block with its Scattered counterpart instead of deleting it. */
    public static void eat(class_1429 armadillo, class_1937 level, class_2338 pos, class_2680 state) {
        // ~1/8 chance per eligible block.
        // World event 2001 plays the block-break sound and particles.
        if (armadillo.method_59922().method_43048(8) != 0) return;
        // Passes the eaten state's raw id, so the effect shows the original block rather than its
        // Scattered replacement.
        level.method_20290(2001, pos, class_2248.method_9507(state));
        level.method_8501(pos, scatteredFor(state));
    }

    private static boolean isScattered(class_2248 block) {
        return block == ScatteredSand.SCATTERED_SAND
                || block == ScatteredSand.SCATTERED_RED_SAND
                || block == ScatteredSand.SCATTERED_SAND_SLAB
                || block == ScatteredSand.SCATTERED_RED_SAND_SLAB;
    }

    private static boolean isRedScattered(class_2248 block) {
        return block == ScatteredSand.SCATTERED_RED_SAND || block == ScatteredSand.SCATTERED_RED_SAND_SLAB;
    }

    /**
     * Exposure gate for regrowth: the block above must let light through
     * (its opacity is below the maximum light level) and must not hold water.
     */
    private static boolean canPropagate(class_3218 level, class_2338 pos) {
        // Checks the block above the target tile, not the block above the sand source.
        class_2338 above = pos.method_10084();
        class_2680 aboveState = level.method_8320(above);
        return aboveState.method_26193(level, above) < level.method_8315()
                && !level.method_8316(above).method_15767(class_3486.field_15517);
    }

    /**
     * Grass-style regrowth: from a sand source, up to four random nearby Scattered
     * tiles of the same colour revert to real sand when exposed.
     */
    public static void spreadTick(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // Light is measured one block above the source. Below 9, none of the four attempts run.
        if (level.method_22339(pos.method_10084()) < 9) return; // same light threshold as grass spreading
        boolean redSource = red(state.method_26204());
        for (int i = 0; i < 4; i++) {
            // X and Z offsets are -1..1 and Y is -3..1, so targets range from three below to one
            // above the source.
            class_2338 target = pos.method_10069(random.method_43048(3) - 1, random.method_43048(5) - 3, random.method_43048(3) - 1);
            if (!level.method_8477(target)) continue;
            class_2680 t = level.method_8320(target);
            // Colour must match: a red source only regrows red Scattered tiles, and a plain source
            // only plain ones.
            if (!isScattered(t.method_26204()) || isRedScattered(t.method_26204()) != redSource) continue;
            if (!canPropagate(level, target)) continue;
            class_2680 natural = sandFor(t);
            // A null result leaves the Scattered slab in place when its real slab has not
            // resolved.
            if (natural != null) level.method_8501(target, natural); // slab back to slab, full back to full
        }
    }
}
