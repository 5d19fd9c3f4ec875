/*
 * Registers one after-break listener. On a server level and outside creative, it rolls the oven's
 * drops again from the broken state, position and block entity. It spawns one oven item only when
 * that list comes back empty.
 */
package ixveren.java;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

/**
 * self_sustainable's oven: when a player breaks one outside creative mode and its loot gives
 * nothing, the oven drops itself, so an oven is never lost.
 */
public final class OvenLootFix {

    public static final class_2960 OVEN = class_2960.method_60655("self_sustainable", "oven_brick");

    private OvenLootFix() {}

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // The pattern test both limits this to the server and supplies the class_3218 the loot
            // call needs.
            if (!(world instanceof class_3218 level) || player.method_7337()) return;
            if (!OVEN.equals(class_7923.field_41175.method_10221(state.method_26204()))) return;
            // The loot rolled here is used only to test for emptiness and is never spawned, so a
            // normal drop is not doubled.
            if (class_2248.method_9562(state, level, pos, blockEntity).isEmpty()) {
                class_2248.method_9577(level, pos, new class_1799(state.method_26204().method_8389()));
            }
        });
    }
}
