package net.minecraft;

/**
 * Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): a server player's connection; a packet sent on it
 * reaches the local client at its other end, if any.
 */
public class class_3244 {
    /** player */
    public class_3222 field_14140;

    /** The single-player client at the other end of this (local) connection, or null (stand-in of the connection). */
    public class_310 client;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    /**
     * Stand-in for the interact-entity packet (onPlayerInteractEntity) with a use: Fabric's UseEntityCallback is asked
     * first; when it passes, the player interacts with the entity.
     */
    public class_1269 interactEntity(class_1297 entity, class_1268 hand) {
        class_1269 result = net.fabricmc.fabric.api.event.player.UseEntityCallback.EVENT.invoker()
                .interact(field_14140, field_14140.method_37908(), hand, entity, null);
        return result != class_1269.field_5811 ? result : field_14140.method_7287(entity, hand);
    }

    /**
     * Stand-in for the interact-entity packet with an attack: Fabric's AttackEntityCallback is asked first; when it
     * passes, the player attacks the entity.
     */
    public void attackEntity(class_1297 entity) {
        if (net.fabricmc.fabric.api.event.player.AttackEntityCallback.EVENT.invoker().interact(field_14140,
                field_14140.method_37908(), class_1268.field_5808, entity, null) == class_1269.field_5811) {
            field_14140.method_7324(entity);
        }
    }

    /** sendPacket(packet): the client at the other end of this local connection, if any, handles it. */
    @SuppressWarnings("unchecked")
    public void method_14364(class_2596<?> packet) {
        // The packet is applied at once on the calling thread, with no encoding or queue, and it
        // is dropped when no client is set; in Minecraft it goes over the connection and the
        // client handles it later on its own thread.
        if (client != null) {
            ((class_2596<class_2602>) packet).method_11054(client.method_1562());
        }
    }

    /** getPlayer */
    public class_3222 method_32311() {
        return field_14140;
    }

    /** onPlayerInteractItem(packet): the player uses the item in that hand */
    public void method_12065(class_2886 packet) {
        class_1268 hand = packet.method_12551();
        field_14140.field_13974.method_14256(field_14140, field_14140.method_51469(), field_14140.method_5998(hand), hand);
    }

    /** onPlayerInteractBlock(packet): the player uses the stack in that hand on the block hit */
    public void method_12046(class_2885 packet) {
        class_1268 hand = packet.method_12546();
        class_3218 world = field_14140.method_51469();
        class_1799 stack = field_14140.method_5998(hand);
        field_14140.field_13974.method_14262(field_14140, world, stack, hand, packet.method_12543());
    }
}
