/*
 * register() creates the USED component, built with Codec.BOOL for saving and
 * class_9135.field_48547 for the network, and hooks allowDeath into the server's allow-death
 * event, where returning false cancels the death. isUsed reads the mark. Both treat a null USED,
 * before register() has run, as no mark, which leaves the game's own totem rules working alone.
 */
package ixveren.java.totem;

import ixveren.java.BetterThanWolvesTilling;

import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_8103;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

/**
 * A totem of undying works twice. The first time it saves its holder it stays in the hand,
 * marked as used (the {@link #USED} component, which the client shows); the second time the game
 * uses it up as usual.
 */
public final class TotemSecondUse {

    /** Marks a totem that has already saved its holder once. */
    public static class_9331<Boolean> USED;

    private TotemSecondUse() {}

    public static void register() {
        USED = class_2378.method_10230(class_7923.field_49658, BetterThanWolvesTilling.id("totem_used"),
                class_9331.<Boolean>method_57873()
                        .method_57881(Codec.BOOL)
                        .method_57882(class_9135.field_48547).method_57880());
        ServerLivingEntityEvents.ALLOW_DEATH.register(TotemSecondUse::allowDeath);
    }

    /** True if {@code stack} is a totem that has been used once. */
    public static boolean isUsed(class_1799 stack) {
        // A stack without the component, or with it set to false, reads as unused.
        return USED != null && Boolean.TRUE.equals(stack.method_57824(USED));
    }

    /**
     * Saves the entity with a fresh totem in either hand (main hand first), marking the totem
     * used; a used totem, or none, lets the death go on to the game's own totem check.
     */
    static boolean allowDeath(class_1309 entity, class_1282 source, float amount) {
        // Damage in the class_8103.field_42242 tag, and any death before register() has run, is
        // left to the game.
        if (USED == null || source.method_48789(class_8103.field_42242)) {
            return true;
        }
        class_1799 totem = null;
        // The main hand is checked first, so with totems in both hands the main-hand one is the
        // one marked.
        for (class_1799 held : new class_1799[]{entity.method_6047(), entity.method_6079()}) {
            if (held.method_31574(class_1802.field_8288)) {
                totem = held;
                break;
            }
        }
        // A used totem is not handled here; returning true passes it to the game's own check,
        // which uses it up as the second save.
        if (totem == null || isUsed(totem)) {
            return true;
        }
        // The mark is set before the rescue, so the same stack counts as used from here on.
        totem.method_57379(USED, Boolean.TRUE);
        // The same rescue the game's totem gives.
        entity.method_6033(1.0F);
        entity.method_6012();
        // Durations are in ticks: 900 is 45 seconds, 100 is 5 seconds and 800 is 40 seconds.
        entity.method_6092(new class_1293(class_1294.field_5924, 900, 1));
        entity.method_6092(new class_1293(class_1294.field_5898, 100, 1));
        entity.method_6092(new class_1293(class_1294.field_5918, 800, 0));
        entity.method_37908().method_8421(entity, (byte) 35);
        // Returning false cancels this death, so the totem stays held, marked.
        return false;
    }
}
