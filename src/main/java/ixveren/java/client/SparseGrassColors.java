/*
 * Registers, once, colour providers for the two sparse grass blocks and their items. In the world
 * the block colour comes from class_1163.method_4962 at the block's position. Where no level or
 * position is given, and for the items always, it falls back to defaultColor.
 */
package ixveren.java.client;

import ixveren.java.sparse.SparseGrass;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1163;
import net.minecraft.class_1933;

/**
 * Client-only. Tints the two sparse grass blocks ({@link SparseGrass#SPARSE_GRASS},
 * {@link SparseGrass#SPARSE_LOOSE_GRASS}) with the biome's grass colour, as grass blocks are, and
 * their items with the default grass colour. Sparse mycelium is not tinted, as mycelium is not.
 */
@Environment(EnvType.CLIENT)
public final class SparseGrassColors {

    private SparseGrassColors() {}

    public static void register() {
        // If either block is null, no provider is registered for either blocks or items.
        if (SparseGrass.SPARSE_GRASS == null || SparseGrass.SPARSE_LOOSE_GRASS == null) {
            return;
        }
        // tintIndex is ignored, so every tinted face gets the same colour.
        ColorProviderRegistry.BLOCK.register((state, level, pos, tintIndex) ->
                        level != null && pos != null ? class_1163.method_4962(level, pos) : defaultColor(),
                SparseGrass.SPARSE_GRASS, SparseGrass.SPARSE_LOOSE_GRASS);
        ColorProviderRegistry.ITEM.register((stack, tintIndex) -> defaultColor(),
                SparseGrass.SPARSE_GRASS.method_8389(), SparseGrass.SPARSE_LOOSE_GRASS.method_8389());
    }

    /** The grass colour of a temperate, humid spot, used where no world is at hand. */
    private static int defaultColor() {
        return class_1933.method_8377(0.5, 1.0);
    }
}
