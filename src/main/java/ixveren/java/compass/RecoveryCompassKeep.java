/*
 * Two server events drive this class. The allow-death hook calls stash, which empties every
 * recovery compass stack out of the dying player's inventory and stores the stacks in KEPT under
 * the player's UUID. The after-respawn hook calls giveBack, which removes that entry and hands the
 * stacks to the new player entity. KEPT is the only state the two calls share, so a stash has to
 * come before its matching giveBack, and a giveBack with no entry does nothing.
 */
package ixveren.java.compass;

import ixveren.java.BetterThanWolvesTilling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * Players keep their recovery compasses through death: the compasses are taken out of the
 * inventory as the player dies (so they are not dropped) and given back on respawn. A player
 * holding a totem of undying keeps everything where it is, since the totem may save them.
 */
public final class RecoveryCompassKeep {
    public static final class_2960 RECOVERY_COMPASS = class_2960.method_60656("recovery_compass");

    /** Compasses held for players between death and respawn. */
    private static final Map<UUID, List<class_1799>> KEPT = new HashMap<>();

    private RecoveryCompassKeep() {}

    public static void register() {
        // This always returns true, so the death is never cancelled; the hook only uses the moment
        // before drops to pull the compasses out.
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, source, amount) -> {
            if (entity instanceof class_3222 player) {
                stash(player);
            }
            return true;
        });
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // When alive is true, the entry stays in KEPT untouched.
            if (!alive) {
                giveBack(newPlayer);
            }
        });
    }

    /** Removes the player's recovery compasses and keeps them; returns how many stacks. */
    public static int stash(class_3222 player) {
        // A totem in either hand ends this with 0, and nothing is removed or stored.
        if (player.method_6047().method_31574(class_1802.field_8288) || player.method_6079().method_31574(class_1802.field_8288)) {
            return 0;
        }
        class_1792 compass = class_7923.field_41178.method_10223(RECOVERY_COMPASS);
        class_1661 inv = player.method_31548();
        List<class_1799> taken = new ArrayList<>();
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            // Each match is copied into the list and its slot is then set to the empty stack, so
            // the death drop finds nothing there; for example, compasses in slots 3 and 20 give a
            // list of two and a return of 2.
            if (!stack.method_7960() && stack.method_31574(compass)) {
                taken.add(stack.method_7972());
                inv.method_5447(i, class_1799.field_8037);
            }
        }
        if (!taken.isEmpty()) {
            KEPT.computeIfAbsent(player.method_5667(), k -> new ArrayList<>()).addAll(taken);
        }
        return taken.size();
    }

    /** Gives a respawned player the compasses kept for them; returns how many stacks. */
    public static int giveBack(class_3222 player) {
        List<class_1799> kept = KEPT.remove(player.method_5667());
        if (kept == null) return 0;
        for (class_1799 stack : kept) {
            // A stack the inventory does not take in is dropped by the player instead.
            if (!player.method_31548().method_7394(stack)) {
                player.method_7328(stack, false);
            }
        }
        BetterThanWolvesTilling.LOGGER.debug("[{}] Gave back {} recovery compass stacks.", BetterThanWolvesTilling.MOD_ID, kept.size());
        return kept.size();
    }
}
