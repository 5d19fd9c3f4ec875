/*
 * Hooks the server's after-death event. onDeath lets through only deaths in a non-client level of
 * class_1569 entities whose attacker is a player. It rolls the chance with the dying entity's own
 * random source, then takes a second roll from that same source and hands it to pick, which maps
 * any int onto ArcaneScrolls.SCROLL_ENCHANTS.
 */
package ixveren.java;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_5819;

/**
 * Arcane Scrolls as mob drops: a monster killed by a player sometimes drops a random scroll,
 * added on {@link ServerLivingEntityEvents#AFTER_DEATH}.
 */
public final class ArcaneScrollDrops {

    /** Chance per monster killed by a player (2%). */
    public static final float DROP_CHANCE = 0.02f;

    private ArcaneScrollDrops() {}

    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register(ArcaneScrollDrops::onDeath);
    }

    private static void onDeath(class_1309 entity, class_1282 source) {
        if (entity.method_37908().method_8608()) return;
        if (!(entity instanceof class_1569) || !(source.method_5529() instanceof class_1657)) return;
        class_5819 random = entity.method_59922();
        // Rolls at or above DROP_CHANCE end here, so only rolls below 0.02 go on to drop a scroll.
        if (random.method_43057() >= DROP_CHANCE) return;
        class_1792 scroll = pick(random.method_43054());
        // pick returns null when no scrolls are registered; nothing spawns then.
        if (scroll != null) {
            entity.method_5775(new class_1799(scroll));
        }
    }

    /** The scroll at {@code roll} (any int) among the registered scrolls, or null if none are. */
    static class_1792 pick(int roll) {
        if (ArcaneScrolls.SCROLL_ENCHANTS.length == 0) return null;
        // floorMod keeps the index in range even for a negative roll: with 5 scrolls, a roll of -7
        // gives index 3, where % would give -2.
        String ench = ArcaneScrolls.SCROLL_ENCHANTS[Math.floorMod(roll, ArcaneScrolls.SCROLL_ENCHANTS.length)];
        return ArcaneScrolls.scrollFor(ench);
    }
}
