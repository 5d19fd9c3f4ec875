/*
 * Registers one before-break listener. For a non-creative player breaking coarse dirt on the
 * server, it resolves the loose dirt block by id and removes the block itself. It then spawns one
 * loose dirt stack and returns false, which cancels the normal break.
 */
package ixveren.java;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Coarse dirt broken by a player (not in creative) drops tough_environment's loose dirt instead
 * of itself, as the other dirt blocks do there. Without tough_environment it drops as usual.
 */
public final class CoarseDirtLoot {

    private static final class_2960 LOOSE_DIRT_ID = class_2960.method_60655("tough_environment", "dirt_loose");

    private CoarseDirtLoot() {}

    public static void register() {
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            if (level.method_8608() || player.method_7337() || !state.method_27852(class_2246.field_10253)) {
                return true;
            }
            // Looked up at every break, so the result always follows what is registered at that
            // moment.
            class_2248 loose = class_7923.field_41175.method_10223(LOOSE_DIRT_ID);
            // An unknown id resolves to air; returning true lets the normal break and its coarse
            // dirt drop go ahead.
            if (loose == class_2246.field_10124) {
                return true;
            }
            // The break is done here, so the block's own loot never drops.
            level.method_8650(pos, false);
            class_2248.method_9577(level, pos, new class_1799(loose));
            // Returning true here instead would let the vanilla break run on a block that is
            // already gone.
            return false;
        });
        BetterThanWolvesTilling.LOGGER.info("[{}] Coarse dirt drops loose dirt.", BetterThanWolvesTilling.MOD_ID);
    }
}
