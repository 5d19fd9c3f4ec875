/*
 * A rotating, light-giving block with a block entity. The server ticker drives smelting in
 * BlastFurnaceBE, item use puts stacks into its slots or mortars the block, empty-hand use takes
 * the output, and removal spills the contents. The mortared flag chooses the codec, and the plain
 * variant becomes mortared only when the mortared block exists. The LIT property is written by
 * BlastFurnaceBE and read here for light.
 */
package ixveren.java.blastfurnace;

import com.mojang.serialization.MapCodec;

import ixveren.java.fuel.CookTimes;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9062;

import org.btwr.tough_environment.tag.ModTags;

/**
 * The Brick Blast Furnace block. Raw iron, gold or copper used on it goes into its ore slot, one
 * of its fuels ({@link BlastFurnaceFuel}) into its fuel slot; an empty hand takes the smelted
 * ingots out. It faces the player who placed it and glows while lit. The plain (loose brick)
 * variant turns into the mortared one when a mortaring item is used on it.
 */
public class BlastFurnaceBlock extends class_2237 {

    /**
     * There are two codecs because the mortared flag is not part of the block settings; each one
     * rebuilds a block of its own variant.
     */
    public static final MapCodec<BlastFurnaceBlock> CODEC = method_54094(settings -> new BlastFurnaceBlock(settings, false));
    public static final MapCodec<BlastFurnaceBlock> MORTARED_CODEC = method_54094(settings -> new BlastFurnaceBlock(settings, true));

    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 LIT = class_2741.field_12548;

    /** Light level while burning. */
    public static final int LIT_LIGHT = 13;

    private final boolean mortared;

    public BlastFurnaceBlock(class_4970.class_2251 settings, boolean mortared) {
        super(settings);
        this.mortared = mortared;
        // The default state faces north and is unlit; placement then sets the facing.
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(LIT, false));
    }

    /** Luminance of a state: {@value #LIT_LIGHT} while lit, else dark. */
    public static int lightWhenLit(class_2680 state) {
        // The property is checked first, so states of blocks without LIT give 0.
        return state.method_28498(LIT) && state.method_11654(LIT) ? LIT_LIGHT : 0;
    }

    public boolean isMortared() {
        return mortared;
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return mortared ? MORTARED_CODEC : CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, LIT);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // The front, where fuel goes, faces the player.
        return method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        // Returned explicitly because blocks with a block entity otherwise render as invisible;
        // MODEL draws the block's model.
        return class_2464.field_11458;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BlastFurnaceBE(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // No ticker runs on the client. On the server, method_31618 gives a ticker only when type
        // is the furnace's block entity type.
        return level.method_8608() ? null : method_31618(type, BlastFurnaceContent.BLOCK_ENTITY, BlastFurnaceBE::serverTick);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        // When BLAST_FURNACE_MORTARED is null, or the block is already mortared, mortaring items
        // fall through to the ore and fuel checks below.
        if (!mortared && BlastFurnaceContent.BLAST_FURNACE_MORTARED != null
                && stack.method_31573(ModTags.Items.MORTARING_ITEMS)) {
            if (!level.method_8608()) {
                // The mortared block gets a new block entity; the contents move over from the old one.
                class_2586 old = level.method_8321(pos);
                // Facing and lit state carry over, so the fire keeps showing. Replacing the block
                // runs method_9536, which sees another BlastFurnaceBlock and does not spill.
                level.method_8652(pos, BlastFurnaceContent.BLAST_FURNACE_MORTARED.method_9564()
                        .method_11657(FACING, state.method_11654(FACING)).method_11657(LIT, state.method_11654(LIT)), 3);
                // The old entity was fetched before the block was replaced. Both checks must pass
                // for the contents to be copied.
                if (old instanceof BlastFurnaceBE from && level.method_8321(pos) instanceof BlastFurnaceBE to) {
                    for (int i = 0; i < BlastFurnaceBE.SIZE; i++) {
                        // method_5447 takes the old stack objects directly and syncs after each
                        // slot.
                        to.method_5447(i, from.method_5438(i));
                    }
                }
                level.method_45447(null, pos, class_3417.field_14863, class_3419.field_15245);
                if (!player.method_7337()) {
                    stack.method_7934(1);
                }
            }
            // Both sides get a success result; the client does no work but swings.
            return class_9062.method_55644(level.method_8608());
        }
        boolean ore = CookTimes.isBlastFurnaceOre(stack);
        if (!ore && !BlastFurnaceFuel.isFuel(stack)) {
            // Other items pass on to the empty-hand interaction, method_55766, which takes the
            // output.
            return class_9062.field_47731;
        }
        if (!(level.method_8321(pos) instanceof BlastFurnaceBE furnace)) {
            return class_9062.field_47731;
        }
        if (!level.method_8608()) {
            // A stack that is both ore and fuel goes to the ore slot.
            int slot = ore ? BlastFurnaceBE.ORE_SLOT : BlastFurnaceBE.FUEL_SLOT;
            if (!furnace.insert(slot, stack)) {
                // When nothing fits, the server returns field_47732 instead of passing on, while
                // the client, which skips this check, has already reported success.
                return class_9062.field_47732;
            }
        }
        return class_9062.method_55644(level.method_8608());
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // An empty output gives PASS, so an empty-hand click on an idle furnace does nothing here.
        if (!(level.method_8321(pos) instanceof BlastFurnaceBE furnace) || furnace.method_5438(BlastFurnaceBE.OUTPUT_SLOT).method_7960()) {
            return class_1269.field_5811;
        }
        if (!level.method_8608()) {
            // method_5441 removes the whole output stack and syncs.
            class_1799 out = furnace.method_5441(BlastFurnaceBE.OUTPUT_SLOT);
            // method_7394 shrinks out by what it stores, so only the part that does not fit is
            // dropped at the player.
            if (!player.method_31548().method_7394(out)) {
                player.method_7328(out, false);
            }
        }
        return class_1269.method_29236(level.method_8608());
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean moved) {
        // Contents spill only when the furnace goes away, not when it is lit, put out or mortared.
        if (!(newState.method_26204() instanceof BlastFurnaceBlock) && level.method_8321(pos) instanceof BlastFurnaceBE furnace) {
            // Every slot's stack is dropped at the block's position before super runs.
            class_1264.method_5451(level, pos, furnace);
        }
        super.method_9536(state, level, pos, newState, moved);
    }
}
