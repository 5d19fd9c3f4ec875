package org.btwr.tough_environment.block;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.minecraft.class_2482;
import org.btwr.tough_environment.block.blocks.ConvertingBlock;
import org.btwr.tough_environment.block.blocks.LooseAggregateSlabBlock;
import org.btwr.tough_environment.block.blocks.LooseSlabBlock;
import org.btwr.tough_environment.block.blocks.MortarReceiverBlock;

/**
 * Stand-in for Tough Environment's ModBlocks: the blocks the mod names (loose stones, loose and packed dirt, the turf
 * and dirt slabs, the loose brick slab, the converting stones), registered under "tough_environment".
 */
public final class ModBlocks {
    public static final class_2248 TUFF_LOOSE = loose("tuff_loose");
    public static final class_2248 BLACKSTONE_LOOSE = loose("blackstone_loose");
    public static final class_2248 END_STONE_LOOSE = loose("end_stone_loose");
    public static final class_2248 CALCITE_LOOSE = loose("calcite_loose");
    public static final class_2248 BASALT_LOOSE = loose("basalt_loose");
    public static final class_2248 DIRT_LOOSE = register("dirt_loose", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));
    public static final class_2248 DIRT_PACKED = register("dirt_packed", new class_2248(class_4970.class_2251.method_9637().method_9632(0.6F)));
    public static final class_2248 SLAB_GRASS = register("slab_grass", new class_2482(class_4970.class_2251.method_9637().method_9632(0.6F)));
    public static final class_2248 SLAB_DIRT = register("slab_dirt", new class_2482(class_4970.class_2251.method_9637().method_9632(0.5F)));
    public static final class_2248 SLAB_DIRT_LOOSE = register("slab_dirt_loose", new LooseAggregateSlabBlock(class_4970.class_2251.method_9637().method_9632(0.5F)));
    public static final class_2248 SLAB_MYCELIUM = register("slab_mycelium", new class_2482(class_4970.class_2251.method_9637().method_9632(0.6F)));
    public static final class_2248 SLAB_BRICKS_LOOSE = register("slab_bricks_loose", new LooseSlabBlock(class_4970.class_2251.method_9637().method_9632(1.0F)));
    /**
     * The converting (cracking) form of each stratum stone: {@code <stone>_converting}, with the rock of its stratum
     * (one rock per stratum: stone for strata 1, tuff for strata 2, deepslate for strata 3) that each crack chips off.
     */
    public static final class_2248 STONE_CONVERTING = converting("stone", "rock_stone");
    public static final class_2248 GRANITE_CONVERTING = converting("granite", "rock_stone");
    public static final class_2248 CALCITE_CONVERTING = converting("calcite", "rock_stone");
    public static final class_2248 TUFF_CONVERTING = converting("tuff", "rock_tuff");
    public static final class_2248 BLACKSTONE_CONVERTING = converting("blackstone", "rock_tuff");
    public static final class_2248 DEEPSLATE_CONVERTING = converting("deepslate", "rock_deepslate");
    public static final class_2248 BASALT_CONVERTING = converting("basalt", "rock_tuff");
    public static final class_2248 END_STONE_CONVERTING = converting("end_stone", "rock_tuff");

    private ModBlocks() {
    }

    private static class_2248 loose(String path) {
        return register(path, new MortarReceiverBlock(class_4970.class_2251.method_9637().method_9632(0.8F)));
    }

    private static class_2248 converting(String stone, String rock) {
        return register(stone + "_converting", new ConvertingBlock(class_4970.class_2251.method_9637().method_9632(1.5F), stone, rock));
    }

    private static class_2248 register(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("tough_environment", path), block);
    }
}
