package ixveren.java;

import ixveren.java.berry.SweetBerries;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3830;
import net.minecraft.class_3965;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Sweet-berry bushes bite unprotected hands: right-clicking a bush
 * without shears in either hand pricks the player, while shears take
 * durability damage instead. Replanting via {@link SweetBerries#tryPlant}
 * runs first.
 */
public final class BerryBushThorns {

    private static final float THORN_DAMAGE = 3.0f;
    private static final int SHEARS_DURABILITY_COST = 1;

    private BerryBushThorns() {
    }

    /**
     * The vanilla shears item is also checked directly in isShears, so it protects even if this
     * tag is missing.
     */
    private static final class_6862<class_1792> SHEARS = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", "tools/shear"));

    public static void register() {
        UseBlockCallback.EVENT.register(BerryBushThorns::onUseBlock);
    }

    private static class_1269 onUseBlock(class_1657 player, class_1937 world,
                                         class_1268 hand, class_3965 hit) {
        class_1269 planted = SweetBerries.tryPlant(player, world, hand, hit);
        // Any result other than field_5811 means planting handled the click, so no thorns or
        // picking follow.
        if (planted != class_1269.field_5811) {
            return planted;
        }

        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof class_3830)) {
            return class_1269.field_5811;
        }

        // Cost and damage apply only once per click, on the server's main-hand pass.
        if (world.method_8608() || hand != class_1268.field_5808) {
            // Client side or offhand pass: pick without thorns or shears wear.
            return SweetBerries.tryPick(player, world, pos, state);
        }

        class_1304 shearsSlot = findShears(player);
        if (shearsSlot != null) {
            // Shears cost durability instead of hurting the player.
            player.method_6118(shearsSlot).method_7970(SHEARS_DURABILITY_COST, player, shearsSlot);
        } else {
            // 3.0 health points, one and a half hearts, taken whether or not berries are picked.
            player.method_5643(world.method_48963().method_48835(), THORN_DAMAGE);
        }
        return SweetBerries.tryPick(player, world, pos, state);
    }

    /**
     * Which equipment slot holds the shears (main hand checked first), or
     * {@code null} if neither hand carries them.
     */
    private static class_1304 findShears(class_1657 player) {
        // Main-hand shears win when both hands hold them.
        if (isShears(player.method_6047())) {
            return class_1304.field_6173;
        }
        if (isShears(player.method_6079())) {
            return class_1304.field_6171;
        }
        return null;
    }
    private static boolean isShears(class_1799 stack) {
        return !stack.method_7960()
                && (stack.method_31574(class_1802.field_8868) || stack.method_31573(SHEARS));
    }
}
