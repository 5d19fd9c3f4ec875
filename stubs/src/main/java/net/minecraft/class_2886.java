package net.minecraft;

/** Stand-in for Minecraft's PlayerInteractItemC2SPacket (class_2886): a client uses the item in a hand (in the air). */
public class class_2886 {
    private final class_1268 hand;

    public class_2886(class_1268 hand, int sequence) {
        // The sequence number is dropped.
        this.hand = hand;
    }

    /** getHand */
    public class_1268 method_12551() {
        return hand;
    }
}
