/*
 * Registers one after-break listener that runs only on the server, matches blocks by a substring
 * of their registry path, and plays the broken state's own break sound through the level.
 */
package ixveren.java;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_2498;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

/**
 * Breaking masonry (any block whose id names bricks) plays the block's break sound at the block
 * for everyone nearby, the breaking player included.
 */
public final class MasonryBreakSound {

    private MasonryBreakSound() {}

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            if (level.method_8608()) {
                return;
            }
            // Only the path is tested, and case-sensitively, so mud_bricks or brick_stairs in any
            // namespace match.
            if (!class_7923.field_41175.method_10221(state.method_26204()).method_12832().contains("brick")) {
                return;
            }
            class_2498 sounds = state.method_26231();
            // A null player leaves no one out. Volume is (v + 1) / 2 and pitch is p × 0.8: a sound
            // group with volume 1.0 and pitch 1.0 plays at 1.0 and 0.8.
            level.method_8396(null, pos, sounds.method_10595(), class_3419.field_15245,
                    (sounds.method_10597() + 1.0F) / 2.0F, sounds.method_10599() * 0.8F);
        });
        BetterThanWolvesTilling.LOGGER.info("[{}] Masonry break sound registered.", BetterThanWolvesTilling.MOD_ID);
    }
}
