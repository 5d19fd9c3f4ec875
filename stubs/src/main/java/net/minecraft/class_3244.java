package net.minecraft;

/** Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): a server player's connection (nothing is sent here). */
public class class_3244 {
    /** player */
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    /** getPlayer */
    public class_3222 method_32311() {
        return field_14140;
    }

    /** onPlayerInteractBlock(packet): the player uses the stack in that hand on the block hit */
    public void method_12046(class_2885 packet) {
        class_1268 hand = packet.method_12546();
        class_3218 world = field_14140.method_51469();
        class_1799 stack = field_14140.method_5998(hand);
        field_14140.field_13974.method_14262(field_14140, world, stack, hand, packet.method_12543());
    }
}
