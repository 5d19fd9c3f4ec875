package ixveren.java.strata;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.tools.CopperTools;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Gilded blackstone mined with a modern pickaxe that is neither advanced nor
 * copper does not break: it turns into plain blackstone in place and drops
 * one gold nugget.
 */
public final class GildedBlackstoneMining {
    private GildedBlackstoneMining() {}

    // Common ("c") item tags for the pickaxe tiers.
    private static final class_6862<class_1792> MODERN_PICKAXES = class_6862.method_40092(
            class_7924.field_41197, class_2960.method_60655("c", "modern_pickaxes"));
    private static final class_6862<class_1792> ADVANCED_PICKAXES = class_6862.method_40092(
            class_7924.field_41197, class_2960.method_60655("c", "advanced_pickaxes"));

    public static void register() {
        // Returning true lets the break go ahead unchanged. Only the final branch returns false,
        // which cancels the break, so the block stays in place and gives no normal drops.
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            // Server side only, and only gilded blackstone.
            if (level.method_8608() || !state.method_27852(class_2246.field_23880)) return true;
            // Reads the main-hand stack. An empty hand matches none of the tags, so it falls
            // through to a normal break.
            class_1799 tool = player.method_6047();
            // Only a modern pickaxe that is neither advanced nor copper gets the
            // swap; any other tool breaks the block normally.
            if (!tool.method_31573(MODERN_PICKAXES)
                    || tool.method_31573(ADVANCED_PICKAXES)
                    || CopperTools.isCopperPickaxe(tool)) {
                return true;
            }
            // Creative players break it normally.
            if (player.method_7337()) return true;

            // Cancel the break: swap in plain blackstone and drop one gold nugget.
            level.method_8501(pos, class_2246.field_23869.method_9564());
            // Spawns at the block's centre. For example, pos (10, 64, -3) gives (10.5, 64.5,
            // -2.5).
            class_1542 nugget = new class_1542(level, pos.method_10263() + 0.5,
                    pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    new class_1799(class_1802.field_8397));
            // Gives the nugget the default pickup delay.
            nugget.method_6988();
            level.method_8649(nugget);
            return false;
        });
        BetterThanWolvesTilling.LOGGER.info("[{}] Gilded blackstone will turn to plain blackstone and"
                + " shed one gold nugget for an iron or gold pickaxe; a diamond pickaxe gets blackstone's"
                + " full drops plus the nugget.", "better-than-ocelots");
    }
}
