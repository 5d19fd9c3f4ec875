package org.btwr.tough_environment.block;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import org.btwr.tough_environment.block.blocks.ConvertingBlock;
import org.btwr.tough_environment.item.items.ChiselItem;

/**
 * Stand-in for Tough Environment's BlockBreakHandler, registered before and after each player's block break when the mod loads.
 * Stone that has a {@code tough_environment:<stone>_converting} block does not break at once: each break goes ahead and,
 * after it, the next converting state takes the block's place, one break level further (a modern chisel two); past the
 * last level the block stays gone and drops its loose block. Strata 1 stone cracks so only under a chisel, and each
 * crack a chisel makes drops the converting block's rock. Ores crack into their host's converting block when the tool
 * can convert them, else they break. Dirt and dirt slabs broken (not in creative) drop loose dirt.
 */
public class BlockBreakHandler {
    private static final int LAST_LEVEL = 7;

    static {
        BlockBreakHandler handler = new BlockBreakHandler();
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> handler.onBreak(level, player, pos, state));
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> handler.afterBreak(level, player, pos, state));
    }

    /** True lets the break go on as usual (stone cracks after it); false when the handler changed the block instead. */
    public boolean onBreak(class_1937 level, class_1657 player, class_2338 pos, class_2680 state) {
        if ((state.method_27852(class_2246.field_10566) || state.method_27852(block("slab_dirt"))) && !player.method_7337()) {
            setStateForDirt(level, pos, state, player);
            return false;
        }
        return true;
    }

    /** After a player broke {@code state}: a stone that cracks gets its next converting state where it was. */
    public void afterBreak(class_1937 level, class_1657 player, class_2338 pos, class_2680 state) {
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        // Strata 1 stone cracks only under a chisel; other tools break it as usual.
        boolean cracks = converting(id.method_12832()) != null
                && (player.method_6047().method_7909() instanceof ChiselItem || !state.method_26164(blockTag("c", "stone_strata1")));
        if (state.method_26204() instanceof ConvertingBlock || cracks || oreHost(id) != null) {
            setStateForStone(level, pos, state, player);
        }
    }

    public void setStateForStone(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        class_1799 tool = player.method_6047();
        class_2680 next = state.method_26204() instanceof ConvertingBlock
                ? getNextStateForModdedStone(state, tool) : getNextStateForVanillaStone(state, tool);
        if (shouldPlayCrackingSound(state, tool)) {
            level.method_8396(null, pos, state.method_26231().method_10595(), class_3419.field_15245, 1.0F, 1.0F);
        }
        // The break left air; past the last level it stays so.
        if (!next.method_26215()) level.method_8652(pos, next, 3);
        class_2248 cracked = state.method_26204() instanceof ConvertingBlock ? state.method_26204() : next.method_26204();
        if (cracked instanceof ConvertingBlock converting && !player.method_7337()) {
            // A chisel chips one rock off with each crack; the last crack breaks the block loose.
            if (tool.method_7909() instanceof ChiselItem) class_2248.method_9577(level, pos, converting.getChip());
            if (next.method_26215() && player.method_7305(state)) class_2248.method_9577(level, pos, converting.getLoose());
        }
    }

    /** The dirt goes and drops its loose form: loose dirt, or a loose dirt slab per slab half. */
    public void setStateForDirt(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        class_2771 type = state.method_11654(class_2482.field_11501);
        class_2248 loose = state.method_27852(class_2246.field_10566) ? block("dirt_loose") : block("slab_dirt_loose");
        level.method_8650(pos, false);
        class_2248.method_9577(level, pos, new class_1799(loose, type == class_2771.field_12682 ? 2 : 1));
    }

    /** A vanilla stone starts cracking; an ore cracks into its host's converting block or breaks. */
    public class_2680 getNextStateForVanillaStone(class_2680 state, class_1799 tool) {
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        class_2248 converting = converting(id.method_12832());
        if (converting == null && oreHost(id) != null) {
            converting = shouldConvertOre(state, tool) ? oreHost(id) : null;
        }
        return converting == null ? class_2246.field_10124.method_9564() : getStoneConvertedState(tool, converting);
    }

    /** The first crack of a stone. */
    public class_2680 getStoneConvertedState(class_1799 tool, class_2248 block) {
        return block.method_9564();
    }

    /** One crack further: a modern (or advanced) chisel cracks two levels at a time; past the last level the block breaks. */
    public class_2680 getNextStateForModdedStone(class_2680 state, class_1799 tool) {
        boolean isModernChisel = tool.method_31573(tag("c", "modern_chisels")) || tool.method_31573(tag("c", "advanced_chisels"));
        int next = state.method_11654(ConvertingBlock.BREAK_LEVEL) + (isModernChisel ? 2 : 1);
        return next > LAST_LEVEL ? class_2246.field_10124.method_9564() : state.method_11657(ConvertingBlock.BREAK_LEVEL, next);
    }

    /** Whether the tool gets the ore's drops: then the ore cracks rather than breaks. */
    private boolean shouldConvertOre(class_2680 state, class_1799 tool) {
        return tool.method_7951(state);
    }

    public boolean shouldPlayCrackingSound(class_2680 state, class_1799 tool) {
        return !tool.method_7960();
    }

    /** An ore's host stone (the id's first word: deepslate_iron_ore, tuff_gold_ore) when it has a converting block. */
    private static class_2248 oreHost(class_2960 id) {
        String path = id.method_12832();
        return path.endsWith("_ore") && path.indexOf('_') < path.length() - 4 ? converting(path.substring(0, path.indexOf('_'))) : null;
    }

    /** The converting block registered for a stone's path, or null. */
    private static class_2248 converting(String stone) {
        return class_7923.field_41175.method_17966(class_2960.method_60655("tough_environment", stone + "_converting")).orElse(null);
    }

    private static class_2248 block(String path) {
        return class_7923.field_41175.method_10223(class_2960.method_60655("tough_environment", path));
    }

    private static class_6862<class_2248> blockTag(String namespace, String path) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655(namespace, path));
    }

    private static <T> class_6862<T> tag(String namespace, String path) {
        return (class_6862<T>) class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(namespace, path));
    }
}
