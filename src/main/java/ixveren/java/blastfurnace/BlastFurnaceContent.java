/*
 * Registers a brick blast furnace in two variants, plain and mortared, which differ only in the
 * boolean passed to BlastFurnaceBlock. It also registers a block item for each variant and one
 * block entity type that serves both, then appends both items to a creative tab and logs a
 * summary. The public static fields stay null until register() runs. Inside register() the blocks
 * are assigned first, because the items and the block entity type are built from those fields.
 */
package ixveren.java.blastfurnace;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Registers the Brick Blast Furnace: block, mortared block, block entity and items,
 * and adds the items to a creative tab.
 */
public final class BlastFurnaceContent {

    private BlastFurnaceContent() {
    }

    public static class_2248 BLAST_FURNACE;
    public static class_2248 BLAST_FURNACE_MORTARED;

    public static class_1792 BLAST_FURNACE_ITEM;
    public static class_1792 BLAST_FURNACE_MORTARED_ITEM;

    public static class_2591<BlastFurnaceBE> BLOCK_ENTITY;

    public static void register() {
        // The light level is computed per block state by BlastFurnaceBlock.lightWhenLit. The
        // mortared block below builds an identical property chain of its own instead of reusing
        // this object.
        class_4970.class_2251 props = class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_15978)
                .method_9629(3.0f, 2.0f)
                .method_29292()
                .method_9626(class_2498.field_11544)
                .method_9631(BlastFurnaceBlock::lightWhenLit);

        BLAST_FURNACE = class_2378.method_10230(class_7923.field_41175,
                id("blast_furnace_brick"), new BlastFurnaceBlock(props, false));

        BLAST_FURNACE_MORTARED = class_2378.method_10230(class_7923.field_41175,
                id("blast_furnace_brick_mortared"),
                new BlastFurnaceBlock(class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_15978)
                        .method_9629(3.0f, 2.0f)
                        .method_29292()
                        .method_9626(class_2498.field_11544)
                        .method_9631(BlastFurnaceBlock::lightWhenLit), true));

        // Each item is registered under the same id as its block, but in the item registry rather
        // than the block registry.
        BLAST_FURNACE_ITEM = class_2378.method_10230(class_7923.field_41178,
                id("blast_furnace_brick"), new class_1747(BLAST_FURNACE, new class_1792.class_1793()));

        BLAST_FURNACE_MORTARED_ITEM = class_2378.method_10230(class_7923.field_41178,
                id("blast_furnace_brick_mortared"), new class_1747(BLAST_FURNACE_MORTARED, new class_1792.class_1793()));

        // One block entity type is registered under the plain block's id and lists both blocks, so
        // BlastFurnaceBE instances can sit in either variant; the null argument builds it without
        // a data-fixer type.
        BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181,
                id("blast_furnace_brick"),
                class_2591.class_2592.method_20528(BlastFurnaceBE::new, BLAST_FURNACE, BLAST_FURNACE_MORTARED).method_11034(null));

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            entries.method_45421(BLAST_FURNACE_ITEM);
            entries.method_45421(BLAST_FURNACE_MORTARED_ITEM);
        });

        // The times in this message are literal arguments written into the log call itself.
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Brick Blast Furnace registered - raw iron, gold and copper only, in {}s, and it burns nothing but obsidian lava buckets ({}s), fire charges ({}s), blaze powder ({}s), nethercoal ({}s) and hellfire dust ({}s).",
                "better-than-ocelots", 320, 640, 320, 120, 180, 10);
    }

    /**
     * Every id from this helper uses the namespace "better-than-ocelots", the same literal as the
     * log prefix.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
