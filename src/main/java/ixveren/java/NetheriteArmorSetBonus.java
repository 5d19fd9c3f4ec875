/*
 * Registers tick after every server tick. tick acts on one tick in 20 and, for each online player,
 * calls wearsFullSet. wearsFullSet resolves each piece by id and compares it with the item in the
 * matching equipment slot. Any missing piece ends the check with no effect given.
 */
package ixveren.java;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Netherite armour set bonus: a player wearing all four netherite pieces is kept under Fire
 * Resistance, refreshed once a second.
 */
public final class NetheriteArmorSetBonus {

    /** Effect length given at each refresh (3 s, so it never runs out between refreshes). */
    public static final int EFFECT_TICKS = 60;

    /**
     * SLOTS and PIECES are parallel: SLOTS[i] must be the slot for PIECES[i], so reordering one
     * array alone breaks the check.
     */
    private static final class_1304[] SLOTS = {
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
    private static final String[] PIECES = {
            "netherite_helmet", "netherite_chestplate", "netherite_leggings", "netherite_boots"};

    private NetheriteArmorSetBonus() {}

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(NetheriteArmorSetBonus::tick);
    }

    static void tick(MinecraftServer server) {
        // Runs only when the tick count is a multiple of 20: ticks 0, 20, 40 and so on.
        if (server.method_3780() % 20 != 0) return;
        for (class_3222 player : server.method_3760().method_14571()) {
            if (wearsFullSet(player)) {
                // 60 ticks outlasts the 20-tick gap, so each renewal lands with about 40 ticks
                // left. Amplifier 0 is level I, ambient is true and particles are hidden.
                player.method_6092(new class_1293(class_1294.field_5918, EFFECT_TICKS, 0, true, false));
            }
        }
    }

    /** True when each armour slot holds its netherite piece. */
    public static boolean wearsFullSet(class_1309 entity) {
        for (int i = 0; i < SLOTS.length; i++) {
            // Resolved by id on each call; a slot holding another item, or nothing, fails the
            // check at once.
            class_1792 piece = class_7923.field_41178.method_10223(class_2960.method_60656(PIECES[i]));
            if (!entity.method_6118(SLOTS[i]).method_31574(piece)) return false;
        }
        return true;
    }
}
