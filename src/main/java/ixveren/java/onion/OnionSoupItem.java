package ixveren.java.onion;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;

/**
 * Onion soup. Stacks, and every bowl eaten hands an empty bowl back to the eater, dropped if the
 * inventory is full.
 */
public class OnionSoupItem extends class_1792 {

    public OnionSoupItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
        class_1799 rest = super.method_7861(stack, level, entity);
        // in creative the soup is not consumed, so no bowl comes back either
        if (entity instanceof class_1657 player && player.method_56992()) return rest;
        // When the last soup in the stack is eaten, the bowl takes the stack's place in hand.
        if (rest.method_7960()) {
            return new class_1799(class_1802.field_8428);
        }
        // Soup stacks up to SOUP_STACK, so the remaining soup stays in hand. The bowl goes to the
        // inventory, or is dropped when there is no room.
        if (entity instanceof class_1657 player) {
            class_1799 bowl = new class_1799(class_1802.field_8428);
            if (!player.method_31548().method_7394(bowl)) {
                player.method_7328(bowl, false);
            }
        }
        return rest;
    }
}
