/*
 * Registers one after-break listener, so it runs after the broken block is already gone. It then
 * reads the block below and, depending on the main-hand item, either clears that block's
 * CONNECTED_UP property or breaks it.
 */
package ixveren.java;

import com.bwt.blocks.HempCropBlock;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Harvesting hemp: shears cut only the top block of a two-block hemp plant and leave the lower
 * block standing (no longer connected up) to grow a new top; breaking the top with anything
 * else takes the lower block with it.
 */
public final class HempShearHarvest {

    private HempShearHarvest() {}

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            // Only a hemp block standing on hemp is a top.
            if (level.method_8608() || !(state.method_26204() instanceof HempCropBlock)) {
                return;
            }
            class_2338 below = pos.method_10074();
            class_2680 lower = level.method_8320(below);
            // A hemp block over anything else is a lower or single block and is left alone.
            if (!(lower.method_26204() instanceof HempCropBlock)) {
                return;
            }
            class_1799 tool = player.method_6047();
            // Only a shears item in the main hand keeps the lower block; the off hand is never
            // checked.
            if (tool.method_31574(class_1802.field_8868)) {
                // Checked first, because setting a property the state lacks would throw.
                if (lower.method_28498(HempCropBlock.CONNECTED_UP)) {
                    level.method_8652(below, lower.method_11657(HempCropBlock.CONNECTED_UP, false), 3);
                }
            } else {
                // The lower block is broken with its drops.
                level.method_22352(below, true);
            }
        });
        BetterThanWolvesTilling.LOGGER.info("[{}] Hemp shear harvest registered - shears take the top and leave the plant; anything else takes both blocks.",
                BetterThanWolvesTilling.MOD_ID);
    }
}
