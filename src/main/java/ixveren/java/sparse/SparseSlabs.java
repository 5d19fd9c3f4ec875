/*
 * Registers three sparse turf slabs and maps slab states between their stages: full turf slab,
 * sparse slab, bare dirt slab, and loose dirt slab. tough_environment slabs are looked up by id on
 * every call and treated as null when missing. Every mapping builds its result through
 * copyShared(), so slab type and waterlogging survive each step. SparseGrass.dirtSlabTick() relies
 * on sparseStageFor() and the dirt slab lookups, and the grazing and loosening maps serve the
 * grazing code.
 */
package ixveren.java.sparse;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Sparse stages for turf slabs. tough_environment's grass and mycelium slabs wear down like full
 * turf: first to a sparse slab registered here, then to its bare dirt slab (loose when a pig did
 * the grazing). The slab type and waterlogging carry over through every step. The
 * tough_environment slabs are looked up by id at call time, so that mod stays optional; without
 * it no slab counts as turf and the lookups return null.
 */
public final class SparseSlabs {

    /** Worn grass slab on a dirt slab; null until register() runs. */
    private static class_2248 SPARSE_GRASS_SLAB;
    /** Worn grass slab on a loose dirt slab; null until register() runs. */
    private static class_2248 SPARSE_LOOSE_GRASS_SLAB;
    /** Worn mycelium slab; null until register() runs. */
    private static class_2248 SPARSE_MYCELIUM_SLAB;

    /**
     * These are ids only; the blocks themselves are resolved through lookup() each time.
     */
    private static final class_2960 DIRT_SLAB = te("slab_dirt");
    private static final class_2960 LOOSE_DIRT_SLAB = te("slab_dirt_loose");
    private static final class_2960 GRASS_SLAB = te("slab_grass");
    private static final class_2960 MYCELIUM_SLAB = te("slab_mycelium");

    private SparseSlabs() {}

    public static void register() {
        SPARSE_GRASS_SLAB = slab("slab_sparse_grass", class_2246.field_10219);
        SPARSE_LOOSE_GRASS_SLAB = slab("slab_sparse_loose_grass", class_2246.field_10219);
        SPARSE_MYCELIUM_SLAB = slab("slab_sparse_mycelium", class_2246.field_10402);
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
            entries.method_45421(SPARSE_GRASS_SLAB);
            entries.method_45421(SPARSE_LOOSE_GRASS_SLAB);
            entries.method_45421(SPARSE_MYCELIUM_SLAB);
        });
        BetterThanWolvesTilling.LOGGER.info("[{}] Sparse turf slabs registered - grass and mycelium slabs wear to a sparse stage, then to a dirt slab.",
                BetterThanWolvesTilling.MOD_ID);
    }

    private static class_2248 slab(String path, class_2248 settingsFrom) {
        // Built as slab blocks, so they have the slab type and waterlogged properties that
        // copyShared() carries across.
        class_2248 block = class_2378.method_10230(class_7923.field_41175, BetterThanWolvesTilling.id(path),
                new class_2482(class_4970.class_2251.method_9630(settingsFrom)));
        class_2378.method_10230(class_7923.field_41178, BetterThanWolvesTilling.id(path),
                new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    private static class_2960 te(String path) {
        return class_2960.method_60655("tough_environment", path);
    }

    /** The block under {@code id}, or null when it is not registered (the lookup gives air). */
    private static class_2248 lookup(class_2960 id) {
        class_2248 block = class_7923.field_41175.method_10223(id);
        // Air is turned into null, so no caller ever receives air as a slab.
        return block == class_2246.field_10124 ? null : block;
    }

    private static boolean is(class_2680 state, class_2248 block) {
        // A null block matches nothing, so every predicate is false while its block is missing.
        return block != null && state.method_27852(block);
    }

    /** tough_environment's dirt slab, or null. */
    public static class_2248 dirtSlab() {
        return lookup(DIRT_SLAB);
    }

    /** tough_environment's loose dirt slab, or null. */
    public static class_2248 looseDirtSlab() {
        return lookup(LOOSE_DIRT_SLAB);
    }

    /** A grass slab, full or worn to its sparse stage (so grazing can wear it on to bare ground). */
    public static boolean isGrassSlab(class_2680 state) {
        // Sparse grass slabs count as grass slabs, so a sparse slab still resolves through the
        // grass branches.
        return is(state, lookup(GRASS_SLAB)) || is(state, SPARSE_GRASS_SLAB) || is(state, SPARSE_LOOSE_GRASS_SLAB);
    }

    /** A mycelium slab, full or worn to its sparse stage. */
    public static boolean isMyceliumSlab(class_2680 state) {
        return is(state, lookup(MYCELIUM_SLAB)) || is(state, SPARSE_MYCELIUM_SLAB);
    }

    /** One of the sparse slabs registered here. */
    public static boolean isSparseSlab(class_2680 state) {
        return is(state, SPARSE_GRASS_SLAB) || is(state, SPARSE_LOOSE_GRASS_SLAB) || is(state, SPARSE_MYCELIUM_SLAB);
    }

    /** Any slab that grazes like turf: full grass or mycelium slabs and their sparse stages. */
    public static boolean isTurfSlab(class_2680 state) {
        return isGrassSlab(state) || isMyceliumSlab(state) || isSparseSlab(state);
    }

    /**
     * The sparse stage of a slab: a grass slab (or a bare dirt slab that grass grows onto) becomes
     * the sparse grass slab, the loose variant when {@code loosens} or when the slab is loose dirt;
     * a mycelium slab becomes the sparse mycelium slab. Null for any other state.
     */
    public static class_2680 sparseStageFor(class_2680 state, boolean loosens) {
        class_2248 target = null;
        // Grass slabs are tested before loose dirt, so a sparse loose grass slab with loosens
        // false maps to the plain sparse grass slab.
        if (isGrassSlab(state) || is(state, dirtSlab())) {
            target = loosens ? SPARSE_LOOSE_GRASS_SLAB : SPARSE_GRASS_SLAB;
        } else if (is(state, looseDirtSlab())) {
            // A loose dirt slab always gives the loose sparse stage, whatever loosens says.
            target = SPARSE_LOOSE_GRASS_SLAB;
        } else if (isMyceliumSlab(state)) {
            target = SPARSE_MYCELIUM_SLAB;
        }
        // Example: a waterlogged bottom dirt slab becomes a waterlogged bottom sparse grass slab.
        return target == null ? null : copyShared(state, target.method_9564());
    }

    /**
     * The bare slab under a sparse slab: the loose dirt slab for the loose variant (when it
     * exists), the dirt slab otherwise. A state with no bare slab to fall back to is returned as
     * it is.
     */
    public static class_2680 bareGroundFor(class_2680 state) {
        // Any state other than the sparse loose grass slab, including states that are not slabs at
        // all, maps to the dirt slab. copyShared() then keeps only the properties the dirt slab
        // has.
        class_2248 bare = is(state, SPARSE_LOOSE_GRASS_SLAB) && looseDirtSlab() != null ? looseDirtSlab() : dirtSlab();
        return bare == null ? state : copyShared(state, bare.method_9564());
    }

    /**
     * A fully grazed turf slab: the loose dirt slab when {@code loosens} and it exists, else the
     * dirt slab. A state with no bare slab to fall back to is returned as it is.
     */
    public static class_2680 bareResultFor(class_2680 state, boolean loosens) {
        // Unlike bareGroundFor(), this depends on loosens and not on which slab is grazed, so a
        // sparse loose grass slab grazed without loosening becomes a plain dirt slab.
        class_2248 bare = loosens && looseDirtSlab() != null ? looseDirtSlab() : dirtSlab();
        return bare == null ? state : copyShared(state, bare.method_9564());
    }

    /**
     * The loose form of a ground slab (dirt, grass, mycelium or sparse slab): the loose dirt
     * slab. Null for any other state, for a slab that is already loose, or without the loose slab.
     */
    public static class_2680 looseningFor(class_2680 state) {
        class_2248 loose = looseDirtSlab();
        if (loose == null || state.method_27852(loose)) {
            return null;
        }
        if (!is(state, dirtSlab()) && !isTurfSlab(state)) {
            return null;
        }
        // Loosening removes the turf completely: a grass slab goes straight to the loose dirt
        // slab, without passing through a sparse stage.
        return copyShared(state, loose.method_9564());
    }

    /** {@code to} with every property value that {@code from} also has (slab type, waterlogged). */
    private static class_2680 copyShared(class_2680 from, class_2680 to) {
        class_2680 out = to;
        // Only properties present on both states are copied; a property that only the source has
        // is dropped, and the target keeps its defaults for the rest.
        for (class_2769<?> property : from.method_28501()) {
            if (out.method_28498(property)) {
                out = copy(from, out, property);
            }
        }
        return out;
    }

    /**
     * The type parameter ties the property to its value type, so the value that is read can be
     * written back without an unchecked cast.
     */
    private static <T extends Comparable<T>> class_2680 copy(class_2680 from, class_2680 to, class_2769<T> property) {
        return to.method_11657(property, from.method_11654(property));
    }
}
