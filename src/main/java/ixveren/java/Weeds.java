/*
 * Hooks player block use for hoes and offers a growth check that other code calls. The soil's
 * WEEDS property is the only shared state: blocksGrowthAbove reads it under a crop, and the hoe
 * handler resets it to 0. Blocks without the property count as 0 weeds, so both paths ignore them.
 */
package ixveren.java;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

/**
 * Weeds on farmland. The soil's "weeds" property counts how far weeds have grown in it; while it
 * is above 0 the crop on that soil does not grow. A hoe used on the weedy soil, or on the crop
 * standing on it, pulls the weeds (weeds back to 0, one point of hoe damage).
 */
public final class Weeds {

    /** How far weeds have grown in the soil; 0 = none. */
    public static final class_2758 WEEDS = class_2758.method_11867("weeds", 0, 7);

    private Weeds() {}

    public static void register() {
        UseBlockCallback.EVENT.register(Weeds::onUseBlock);
        BetterThanWolvesTilling.LOGGER.info("[{}] Weeds registered - weedy soil stops the crop above it; a hoe pulls the weeds.",
                BetterThanWolvesTilling.MOD_ID);
    }

    /** Whether weeds in the soil below the crop at {@code pos} stop it growing. */
    public static boolean blocksGrowthAbove(class_1937 level, class_2338 pos) {
        // Reads the block directly below pos, so callers pass the crop's position, not the soil's.
        return weeds(level.method_8320(pos.method_10074())) > 0;
    }

    private static int weeds(class_2680 soil) {
        return soil.method_28498(WEEDS) ? soil.method_11654(WEEDS) : 0;
    }

    private static class_1269 onUseBlock(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        class_1799 stack = player.method_5998(hand);
        // Spectators, and players holding anything but a hoe, get PASS, so the click goes on to
        // other handlers and vanilla behaviour.
        if (player.method_7325() || !(stack.method_7909() instanceof class_1794)) {
            return class_1269.field_5811;
        }
        // The soil itself, or the soil under the clicked plant.
        class_2338 pos = hit.method_17777();
        class_2680 soil = level.method_8320(pos);
        // When the clicked block has no weeds, the block below is tried once. A click on weedy
        // soil never looks further down, and two weed-free levels end in PASS.
        if (weeds(soil) == 0) {
            pos = pos.method_10074();
            soil = level.method_8320(pos);
            if (weeds(soil) == 0) {
                return class_1269.field_5811;
            }
        }
        // The state change, sound and hoe damage happen only on the server. Flag 3 updates
        // neighbours and clients, so the crop above sees the cleared soil.
        if (!level.method_8608()) {
            level.method_8652(pos, soil.method_11657(WEEDS, 0), 3);
            level.method_8396(null, pos, class_3417.field_14846, class_3419.field_15245, 1.0F, 1.0F);
            // Damage is charged to the slot of the hand used, main hand or off hand, so a hoe that
            // breaks is removed from that slot.
            stack.method_7970(1, player, hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
        }
        // Both sides return a success result once weeds were found, so no later handler or default
        // use runs for the click.
        return class_1269.method_29236(level.method_8608());
    }
}
