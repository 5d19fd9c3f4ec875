/*
 * Hands and items are only recorded here, not drawn. Both hands are always handled, without the
 * game's equip animation or invisibility check.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's HeldItemRenderer (class_759): draws the first-person hands and remembers their stacks. */
public class class_759 {
    /** mainHand, offHand: the stacks the hands were last drawn with */
    private class_1799 field_4047 = class_1799.field_8037;
    private class_1799 field_4048 = class_1799.field_8037;
    /** How many times a hand's stack was swapped (stand-in record; the hand dips for each). */
    public int swaps;
    /** The items and arms drawn (stand-in record). */
    public final List<class_1799> drawnItems = new ArrayList<>();
    public final List<class_1306> drawnArms = new ArrayList<>();

    /** updateHeldItems: a held stack that differs from the remembered one counts as a swap. */
    public void method_3220() {
        class_746 player = class_310.method_1551().field_1724;
        class_1799 main = player.method_6047();
        class_1799 off = player.method_6079();
        if (!class_1799.method_7973(field_4047, main)) swaps++;
        if (!class_1799.method_7973(field_4048, off)) swaps++;
        field_4047 = main;
        field_4048 = off;
    }

    /** renderItem: draws each hand in turn. */
    public void method_22976(float tickDelta, class_4587 matrices, class_4597.class_4598 vertexConsumers,
                             class_746 player, int light) {
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = hand == class_1268.field_5808 ? field_4047 : field_4048;
            method_3228(player, tickDelta, player.method_36455(), hand, 0.0F, stack, 0.0F, matrices, vertexConsumers, light);
        }
    }

    /** renderFirstPersonItem: the item in the hand, or the bare main arm. */
    private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress,
                             class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers,
                             int light) {
        if (!item.method_7960()) {
            // The off hand counts as the left one here, as for a right-handed player, whereas the
            // game decides from the player's main arm setting.
            method_3233(player, item, class_811.field_4315, hand == class_1268.field_5810, matrices, vertexConsumers, light);
        } else if (hand == class_1268.field_5808) {
            method_3216(matrices, vertexConsumers, light, class_1306.field_6183);
        }
    }

    /** renderArm */
    private void method_3216(class_4587 matrices, class_4597 vertexConsumers, int light, class_1306 arm) {
        drawnArms.add(arm);
    }

    /** renderItem */
    public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded,
                            class_4587 matrices, class_4597 vertexConsumers, int light) {
        drawnItems.add(stack);
    }
}
