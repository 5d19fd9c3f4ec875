/*
 * Counts how many consecutive server ticks each online player has been sprinting, keyed by UUID.
 * Every tick, bonusFor turns that count into a bonus and apply sets it as a speed attribute
 * modifier. The map entry is dropped as soon as a player stops sprinting, so the count restarts
 * from zero.
 */
package ixveren.java.pisa;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

/**
 * Progressive speed-up: sprinting builds speed. Each full second of unbroken sprinting adds
 * {@link #STEP} to the player's speed, up to {@link #MAX}; stopping resets it.
 */
public final class ProgressiveSpeedup {
    public static final double STEP = 0.02;
    public static final double MAX = 0.20;

    private static final class_2960 MODIFIER_ID = class_2960.method_60655("better-than-ocelots", "progressive_speedup");

    /** Ticks of unbroken sprinting per player. */
    private static final Map<UUID, Integer> SPRINT_TICKS = new HashMap<>();

    private ProgressiveSpeedup() {}

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(ProgressiveSpeedup::tick);
    }

    static void tick(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            // A sprinting player's count grows by one; anything else resets it to 0.
            int ticks = player.method_5624() ? SPRINT_TICKS.getOrDefault(player.method_5667(), 0) + 1 : 0;
            if (ticks == 0) {
                SPRINT_TICKS.remove(player.method_5667());
            } else {
                SPRINT_TICKS.put(player.method_5667(), ticks);
            }
            apply(player, bonusFor(ticks));
        }
    }

    /** Speed bonus after {@code sprintTicks} ticks of sprinting: STEP per full second, at most MAX. */
    public static double bonusFor(int sprintTicks) {
        // Integer division counts whole seconds: 45 ticks give 2 × 0.02 = 0.04. 250 ticks would
        // give 0.24, but the result is capped at 0.20.
        return Math.min(MAX, (sprintTicks / 20) * STEP);
    }

    private static void apply(class_3222 player, double bonus) {
        class_1324 speed = player.method_5996(class_5134.field_23719);
        if (speed == null) return;
        // Removing the old modifier first means each tick replaces the bonus instead of stacking
        // it, and a bonus of 0 leaves no modifier attached.
        speed.method_6200(MODIFIER_ID);
        if (bonus > 0) {
            speed.method_55696(new class_1322(MODIFIER_ID, bonus, class_1322.class_1323.field_6331));
        }
    }
}
