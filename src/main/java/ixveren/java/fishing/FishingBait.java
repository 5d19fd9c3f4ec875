/*
 * register has to run first: it creates the BAITED component type, and isBaited and bait both
 * treat a null BAITED as no bait. After that, a use-item listener sends sneaking main-hand uses to
 * bait, and an entity-load listener sends every new bobber that has an owner to onCast, which
 * clears the mark. The mark is a boolean component on the rod stack itself.
 */
package ixveren.java.fishing;

import ixveren.java.BetterThanWolvesTilling;

import com.mojang.serialization.Codec;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1536;
import net.minecraft.class_1657;
import net.minecraft.class_1787;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

/**
 * Fishing bait. Sneak-using a fishing rod with a bait item (rotten flesh or a spider eye) in the
 * off hand puts one bait on the rod, marked by the {@link #BAITED} component (the client shows a
 * baited rod); the next cast takes the bait off.
 */
public final class FishingBait {
    public static final List<class_2960> BAITS = List.of(
            class_2960.method_60656("rotten_flesh"), class_2960.method_60656("spider_eye"));

    /** True on a rod that carries bait. */
    public static class_9331<Boolean> BAITED;

    private FishingBait() {}

    public static void register() {
        // The component uses a boolean codec for saving and the matching network codec for
        // syncing, so the client sees the baited state.
        BAITED = class_2378.method_10230(class_7923.field_49658, BetterThanWolvesTilling.id("baited"),
                class_9331.<Boolean>method_57873()
                        .method_57881(Codec.BOOL)
                        .method_57882(class_9135.field_48547).method_57880());
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 held = player.method_5998(hand);
            // Only a sneaking main-hand use that actually baited the rod ends the use here, so
            // that click does not also cast; every other use is passed on unchanged.
            if (hand == class_1268.field_5808 && player.method_5715() && bait(player)) {
                return class_1271.method_22427(held);
            }
            return class_1271.method_22430(held);
        });
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1536 bobber && bobber.method_6947() != null) {
                onCast(bobber.method_6947());
            }
        });
    }

    public static boolean isBait(class_1799 stack) {
        // The item's registry id is compared with BAITS, so only those two items count.
        return !stack.method_7960() && BAITS.contains(class_7923.field_41178.method_10221(stack.method_7909()));
    }

    public static boolean isBaited(class_1799 rod) {
        return BAITED != null && Boolean.TRUE.equals(rod.method_57824(BAITED));
    }

    /** Moves one bait from the off hand onto the unbaited rod in the main hand; true if it did. */
    public static boolean bait(class_1657 player) {
        class_1799 rod = player.method_6047();
        class_1799 bait = player.method_6079();
        if (BAITED == null || !(rod.method_7909() instanceof class_1787) || isBaited(rod) || !isBait(bait)) {
            return false;
        }
        rod.method_57379(BAITED, Boolean.TRUE);
        // Creative players bait without losing the off-hand item.
        if (!player.method_7337()) {
            bait.method_7934(1);
        }
        return true;
    }

    /** A cast takes the bait off the rod the player holds; true if there was bait. */
    public static boolean onCast(class_1657 player) {
        // The main hand is checked first, then the off hand, and only the first baited rod found
        // is cleared.
        for (class_1799 rod : new class_1799[]{player.method_6047(), player.method_6079()}) {
            if (rod.method_7909() instanceof class_1787 && isBaited(rod)) {
                rod.method_57381(BAITED);
                return true;
            }
        }
        return false;
    }
}
