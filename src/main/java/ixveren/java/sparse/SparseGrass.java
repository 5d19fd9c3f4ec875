/*
 * Registers three sparse turf blocks and holds the rules around them: predicates that recognise
 * sparse states, the bare ground each one wears down to, and the sparse result when turf spreads
 * onto bare ground. It also has a random-tick handler that lets grass spread onto dirt slabs.
 * Every query treats the static blocks as absent until register() runs. tough_environment blocks
 * are resolved by id on each call, so the rules work with or without that mod. Choices that are
 * specific to slabs are handed to SparseSlabs.
 */
package ixveren.java.sparse;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Sparse grass: the worn stage between full turf and bare ground. Grazing wears grass and
 * mycelium down to a sparse block, and a second bite leaves the bare ground that block stands for
 * (dirt, or tough_environment's loose dirt for the loose variant). Turf that spreads onto bare
 * ground arrives as the sparse stage first, and dirt slabs take part in grass spreading through
 * {@link #isSpreadableDirtSlab} and {@link #dirtSlabTick}.
 */
public final class SparseGrass {

    /** Worn grass on plain dirt; null until register() runs. */
    public static class_2248 SPARSE_GRASS;
    /** Worn grass on loose dirt, left by pigs; null until register() runs. */
    public static class_2248 SPARSE_LOOSE_GRASS;
    /** Worn mycelium on plain dirt; null until register() runs. */
    public static class_2248 SPARSE_MYCELIUM;

    /** tough_environment's loose dirt, looked up at call time so that mod stays optional. */
    private static final class_2960 LOOSE_DIRT_ID = class_2960.method_60655("tough_environment", "dirt_loose");

    /** Light above a dirt slab that grass needs to spread onto it, as for grass blocks. */
    private static final int SPREAD_LIGHT = 9;

    private SparseGrass() {}

    public static void register() {
        // Each sparse block takes the settings of the full block it was worn from.
        SPARSE_GRASS = block("sparse_grass", class_2246.field_10219);
        // The loose variant also copies grass settings; only the bare ground it wears to is
        // different.
        SPARSE_LOOSE_GRASS = block("sparse_loose_grass", class_2246.field_10219);
        SPARSE_MYCELIUM = block("sparse_mycelium", class_2246.field_10402);
        // All three share one tab listener, so they appear together and in this order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
            entries.method_45421(SPARSE_GRASS);
            entries.method_45421(SPARSE_LOOSE_GRASS);
            entries.method_45421(SPARSE_MYCELIUM);
        });
        BetterThanWolvesTilling.LOGGER.info("[{}] Sparse grass registered - grazing wears grass and mycelium to a sparse stage, then to bare ground.",
                BetterThanWolvesTilling.MOD_ID);
    }

    /**
     * Registers a block and a block item under the same id; each sparse block is a plain block
     * with the settings copied from its source block.
     */
    private static class_2248 block(String path, class_2248 settingsFrom) {
        class_2248 block = class_2378.method_10230(class_7923.field_41175, BetterThanWolvesTilling.id(path),
                new class_2248(class_4970.class_2251.method_9630(settingsFrom)));
        class_2378.method_10230(class_7923.field_41178, BetterThanWolvesTilling.id(path),
                new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    /** Sparse grass of either kind (on dirt or on loose dirt). */
    public static boolean isSparseGrass(class_2680 state) {
        // Both grass variants count, so any code that uses this treats loose and plain sparse
        // grass alike.
        return is(state, SPARSE_GRASS) || is(state, SPARSE_LOOSE_GRASS);
    }

    /** Sparse mycelium. */
    public static boolean isSparseMycelium(class_2680 state) {
        return is(state, SPARSE_MYCELIUM);
    }

    /** Any sparse turf block. */
    public static boolean isSparse(class_2680 state) {
        return isSparseGrass(state) || isSparseMycelium(state);
    }

    private static boolean is(class_2680 state, class_2248 block) {
        // The blocks are null before register(), and then nothing is sparse.
        return block != null && state.method_27852(block);
    }

    /**
     * The bare ground under a sparse block: loose dirt for the loose variant (plain dirt when
     * tough_environment is absent), plain dirt for every other state.
     */
    public static class_2680 bareGroundFor(class_2680 state) {
        // Only the loose variant looks any further; sparse grass, sparse mycelium and any
        // non-sparse state all give dirt.
        if (is(state, SPARSE_LOOSE_GRASS)) {
            class_2248 loose = looseDirt();
            if (loose != null) {
                return loose.method_9564();
            }
        }
        return class_2246.field_10566.method_9564();
    }

    /** tough_environment's loose dirt; null when it is not registered. */
    public static class_2248 looseDirt() {
        class_2248 block = class_7923.field_41175.method_10223(LOOSE_DIRT_ID);
        // An unknown id resolves to air rather than null.
        return block == class_2246.field_10124 ? null : block;
    }

    /**
     * What turf spreading onto {@code target} leaves there: the sparse stage of {@code spreading}
     * when the target is bare ground it can wear, else null (the caller then uses the full block).
     * Grass onto dirt gives sparse grass, onto loose dirt sparse loose grass; mycelium onto dirt
     * gives sparse mycelium.
     */
    public static class_2680 sparseSpreadResult(class_2680 target, class_2680 spreading) {
        // Example: grass spreading onto loose dirt fails the first check and returns sparse loose
        // grass; mycelium onto loose dirt matches nothing and gives null.
        boolean dirt = target.method_27852(class_2246.field_10566);
        class_2248 loose = looseDirt();
        boolean looseDirt = loose != null && target.method_27852(loose);
        if (spreading.method_27852(class_2246.field_10219)) {
            // Each sparse block is checked for null, so a call before register() gives null and
            // the caller places the full block.
            if (dirt && SPARSE_GRASS != null) return SPARSE_GRASS.method_9564();
            if (looseDirt && SPARSE_LOOSE_GRASS != null) return SPARSE_LOOSE_GRASS.method_9564();
        }
        if (spreading.method_27852(class_2246.field_10402) && dirt && SPARSE_MYCELIUM != null) {
            return SPARSE_MYCELIUM.method_9564();
        }
        return null;
    }

    /** Bare dirt slabs (plain or loose) that grass can spread onto; these get random ticks. */
    public static boolean isSpreadableDirtSlab(class_2680 state) {
        // Both slabs are looked up on each call, so this is false for every state when
        // tough_environment is absent.
        class_2248 dirt = SparseSlabs.dirtSlab();
        class_2248 loose = SparseSlabs.looseDirtSlab();
        return (dirt != null && state.method_27852(dirt)) || (loose != null && state.method_27852(loose));
    }

    /**
     * Random tick of a bare dirt slab: with light {@value #SPREAD_LIGHT} or more above it and
     * grass (block, sparse block or slab) within one block sideways and from three below to one
     * above, the slab turns into the sparse grass slab of its kind. Other states are left alone.
     */
    public static void dirtSlabTick(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        if (!isSpreadableDirtSlab(state)) {
            return;
        }
        // Light is measured at the cell above the slab, not at the slab itself.
        if (level.method_22339(pos.method_10084()) < SPREAD_LIGHT) {
            return;
        }
        // One random neighbour per tick, in the same box grass blocks spread within.
        class_2338 from = pos.method_10069(random.method_43048(3) - 1, random.method_43048(5) - 3, random.method_43048(3) - 1);
        class_2680 source = level.method_8320(from);
        // Mycelium never spreads here; full grass blocks, both sparse grass blocks and grass
        // slabs, full or sparse, all do.
        boolean grass = source.method_27852(class_2246.field_10219) || isSparseGrass(source)
                || SparseSlabs.isGrassSlab(source);
        if (!grass) {
            return;
        }
        // loosens is false, so a plain dirt slab becomes the sparse grass slab and a loose one the
        // sparse loose grass slab, with slab type and waterlogging kept.
        class_2680 grown = SparseSlabs.sparseStageFor(state, false);
        // Null only when the sparse slab blocks are not registered yet.
        if (grown != null) {
            // Flag 3 notifies neighbours and also sends the change to clients.
            level.method_8652(pos, grown, 3);
        }
    }
}
