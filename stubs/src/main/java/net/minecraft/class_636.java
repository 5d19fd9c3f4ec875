package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerInteractionManager (class_636): the local player's use of blocks and menu clicks. */
public class class_636 {
    /**
     * interactBlock(player, hand, hit): Fabric's use-block listeners first, on the client world; when they pass, the
     * block's use with the item and its plain use (unless the player sneaks holding something), then the item's use on
     * the block, as the server does it. Then, as in the game, the use-block packet goes to the server half, which uses
     * it there; a listener's own answer other than success sends nothing.
     */
    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        // No spectator case here; in the game a spectator never uses the block or its held item.
        class_1937 world = player.method_37908();
        class_1269 event = net.fabricmc.fabric.api.event.player.UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        class_1269 result = event != class_1269.field_5811 ? event : useOnClient(player, world, hand, hit);
        if (event == class_1269.field_5811 || event == class_1269.field_5812) {
            // The sequence is fixed at 0; the game numbers each use for the server to acknowledge.
            class_310.method_1551().method_1562().serverPlayer().field_13987.method_12046(new class_2885(hand, hit, 0));
        }
        return result;
    }

    /** interactBlockInternal: the client's own use of the block and the item on it */
    private class_1269 useOnClient(class_746 player, class_1937 world, class_1268 hand, class_3965 hit) {
        class_1799 stack = player.method_5998(hand);
        class_2680 state = world.method_8320(hit.method_17777());
        // Only the main hand counts; the game skips the block use when sneaking with anything in
        // either hand.
        if (!(player.method_5715() && !player.method_6047().method_7960())) {
            class_9062 used = state.method_55780(stack, world, player, hand, hit);
            if (used != class_9062.field_47731) {
                return switch (used) {
                    case field_47728 -> class_1269.field_5812;
                    case field_47729, field_47730 -> class_1269.field_21466;
                    case field_47732 -> class_1269.field_5811;
                    default -> class_1269.field_5814;
                };
            }
            class_1269 plain = hand == class_1268.field_5808 ? state.method_55781(world, player, hit) : class_1269.field_5811;
            if (plain.method_23665()) {
                return plain;
            }
        }
        // No cooldown check here; the game skips using an item on the block while it cools down.
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7981(new class_1838(player, hand, hit));
    }

    /**
     * interactItem(player, hand): nothing for a spectator; else Fabric's use-item listeners first, on the client world,
     * and when they pass the client player uses the item (unless it cools down), as the game does; then the use goes
     * to the server half through its connection, which uses it there
     */
    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        if (player.method_7325()) {
            return class_1269.field_5811;
        }
        class_1269 result = net.fabricmc.fabric.api.event.player.UseItemCallback.EVENT.invoker()
                .interact(player, player.method_37908(), hand).method_5467();
        class_1799 stack = player.method_5998(hand);
        if (result == class_1269.field_5811 && !player.method_7357().method_7904(stack.method_7909())) {
            class_1271<class_1799> used = stack.method_7913(player.method_37908(), player, hand);
            if (used.method_5466() != stack) {
                player.method_6122(hand, used.method_5466());
            }
            result = used.method_5467();
        }
        class_310.method_1551().method_1562().serverPlayer().field_13987.method_12065(new class_2886(hand, 0));
        return result;
    }

    /** clickButton(syncId, buttonId): sent to the server, whose menu of that id takes the button */
    public void method_2900(int syncId, int buttonId) {
        class_310.method_1551().method_1562().clickButton(syncId, buttonId);
    }

    /**
     * clickSlot(syncId, slotId, button, actionType, player): the player's open menu of that id takes the click at once,
     * then it is sent to the server, whose menu takes it too and sends back what changed
     */
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        if (player.field_7512 == null || player.field_7512.field_7763 != syncId) {
            return;
        }
        player.field_7512.method_7593(slotId, button, actionType, player);
        class_310.method_1551().method_1562().clickSlot(syncId, slotId, button, actionType);
    }
}
