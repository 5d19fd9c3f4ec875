/*
 * Registers loose brick blocks and loose stone slabs and stairs, each under the
 * better-than-ocelots namespace with a matching block item, and later lists them on a creative
 * tab. register() fills the public brick fields through full, slab and stairs, which all end in
 * put. The loose stone slabs and stairs are not kept in fields, so registerCreativeTab() finds
 * them again by rebuilding the same ids. register() therefore has to run before the tab event
 * fires, and the id patterns in both methods must stay identical.
 */
package ixveren.java.strata;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.StrataStones;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.btwr.tough_environment.block.ModBlocks;
import org.btwr.tough_environment.block.blocks.LooseSlabBlock;
import org.btwr.tough_environment.block.blocks.LooseStairsBlock;
import org.btwr.tough_environment.block.blocks.MortarReceiverBlock;

/**
 * Loose brick blocks (blackstone, end stone, tuff: block, slab, stairs) and
 * loose stone slabs/stairs, built on tough_environment's own loose and
 * mortar-receiving block classes, with creative-tab entries.
 */
public final class LooseBrickBlocks {
    private LooseBrickBlocks() {}

    /**
     * Null until register() runs; the creative-tab callback reads these fields directly.
     */
    public static class_2248 BLACKSTONE_BRICKS_LOOSE;
    public static class_2248 BLACKSTONE_BRICKS_LOOSE_SLAB;
    public static class_2248 BLACKSTONE_BRICKS_LOOSE_STAIRS;

    public static class_2248 END_STONE_BRICKS_LOOSE;
    public static class_2248 END_STONE_BRICKS_LOOSE_SLAB;
    public static class_2248 END_STONE_BRICKS_LOOSE_STAIRS;

    public static class_2248 TUFF_BRICKS_LOOSE;
    public static class_2248 TUFF_BRICKS_LOOSE_SLAB;
    public static class_2248 TUFF_BRICKS_LOOSE_STAIRS;

    /** Loose stone slab/stair bases reusing tough_environment's own loose blocks. */
    public static final String[] LOOSE_STONES = {
            "tuff", "blackstone", "end_stone", "calcite", "basalt"
    };

    public static void register() {
        BLACKSTONE_BRICKS_LOOSE = full("blackstone_bricks_loose");
        BLACKSTONE_BRICKS_LOOSE_SLAB = slab("slab_blackstone_bricks_loose");
        // The stairs copy the default state of the full block built two lines up, so that block
        // must exist first; the same order holds for end stone and tuff.
        BLACKSTONE_BRICKS_LOOSE_STAIRS = stairs("blackstone_bricks_loose_stairs", BLACKSTONE_BRICKS_LOOSE);

        END_STONE_BRICKS_LOOSE = full("end_stone_bricks_loose");
        END_STONE_BRICKS_LOOSE_SLAB = slab("slab_end_stone_bricks_loose");
        END_STONE_BRICKS_LOOSE_STAIRS = stairs("end_stone_bricks_loose_stairs", END_STONE_BRICKS_LOOSE);

        TUFF_BRICKS_LOOSE = full("tuff_bricks_loose");
        TUFF_BRICKS_LOOSE_SLAB = slab("slab_tuff_bricks_loose");
        TUFF_BRICKS_LOOSE_STAIRS = stairs("tuff_bricks_loose_stairs", TUFF_BRICKS_LOOSE);

        // Loose stone slabs/stairs; the stairs use tough_environment's matching
        // loose block as their base.
        class_2248[] bases = {
                ModBlocks.TUFF_LOOSE, ModBlocks.BLACKSTONE_LOOSE, ModBlocks.END_STONE_LOOSE,
                ModBlocks.CALCITE_LOOSE, ModBlocks.BASALT_LOOSE
        };
        // bases is indexed in step with LOOSE_STONES, so both arrays must keep the same length and
        // order: index 0 pairs "tuff" with TUFF_LOOSE, giving the ids slab_tuff_loose and
        // tuff_loose_stairs. A longer LOOSE_STONES would throw ArrayIndexOutOfBoundsException
        // here.
        for (int i = 0; i < LOOSE_STONES.length; i++) {
            slab("slab_" + LOOSE_STONES[i] + "_loose");
            stairs(LOOSE_STONES[i] + "_loose_stairs", bases[i]);
        }

        // The counts in this message are fixed text: 9 is three stones times three shapes, and 10
        // is LOOSE_STONES.length times two, so the message needs editing if the arrays change.
        BetterThanWolvesTilling.LOGGER.info("[{}] Registered 9 loose brick blocks (blackstone, end"
                + " stone and tuff: block, slab, stairs) and 10 loose stone slabs/stairs (tuff, blackstone,"
                + " end stone, calcite, basalt) on tough_environment's own falling/mortar block classes.",
                "better-than-ocelots");
    }

    /** Adds the loose bricks and loose stone slabs/stairs to the creative tab. */
    public static void registerCreativeTab() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
            entries.method_45421(BLACKSTONE_BRICKS_LOOSE);
            entries.method_45421(BLACKSTONE_BRICKS_LOOSE_SLAB);
            entries.method_45421(BLACKSTONE_BRICKS_LOOSE_STAIRS);
            entries.method_45421(END_STONE_BRICKS_LOOSE);
            entries.method_45421(END_STONE_BRICKS_LOOSE_SLAB);
            entries.method_45421(END_STONE_BRICKS_LOOSE_STAIRS);
            entries.method_45421(TUFF_BRICKS_LOOSE);
            entries.method_45421(TUFF_BRICKS_LOOSE_SLAB);
            entries.method_45421(TUFF_BRICKS_LOOSE_STAIRS);
            // These ids are rebuilt with the same "slab_" + stone + "_loose" and stone +
            // "_loose_stairs" patterns used in register(), because the loop there keeps no
            // references.
            for (String stone : LOOSE_STONES) {
                entries.method_45421(class_7923.field_41178.method_10223(
                        class_2960.method_60655("better-than-ocelots", "slab_" + stone + "_loose")));
                entries.method_45421(class_7923.field_41178.method_10223(
                        class_2960.method_60655("better-than-ocelots", stone + "_loose_stairs")));
            }
        });
    }

    /**
     * Every shape gets its own fresh settings with strength 0.8 and the same sound group; full
     * blocks are tough_environment's mortar-receiving blocks.
     */
    private static class_2248 full(String path) {
        return put(path, new MortarReceiverBlock(class_4970.class_2251.method_9637()
                .method_9632(0.8F).method_9626(class_2498.field_11544)));
    }

    private static class_2248 slab(String path) {
        return put(path, new LooseSlabBlock(class_4970.class_2251.method_9637()
                .method_9632(0.8F).method_9626(class_2498.field_11544)));
    }

    /**
     * base supplies the default state the stairs copy; the loop in register() passes
     * tough_environment's own loose blocks here.
     */
    private static class_2248 stairs(String path, class_2248 base) {
        return put(path, new LooseStairsBlock(base.method_9564(), class_4970.class_2251.method_9637()
                .method_9632(0.8F).method_9626(class_2498.field_11544)));
    }

    /**
     * Registers the block and a plain block item under the same id, then returns the block so
     * register() can store it in a field.
     */
    private static class_2248 put(String path, class_2248 block) {
        class_2960 id = class_2960.method_60655("better-than-ocelots", path);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_2378.method_10230(class_7923.field_41178, id,
                new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    /** Fails if StrataStones has not registered its bricks yet. */
    static void requireBricks() {
        // BLACKSTONE_BRICK serves as the sign that StrataStones.register() has finished; if it is
        // still null this throws IllegalStateException instead of letting later code run.
        if (StrataStones.BLACKSTONE_BRICK == null) {
            throw new IllegalStateException("StrataStones.register() must run before LooseBrickBlocks");
        }
    }
}
