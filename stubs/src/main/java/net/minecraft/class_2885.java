package net.minecraft;

/** Stand-in for Minecraft's PlayerInteractBlockC2SPacket (class_2885): a client uses its hand on a block. */
public class class_2885 {
    private final class_1268 hand;
    private final class_3965 hit;

    public class_2885(class_1268 hand, class_3965 hit, int sequence) {
        // The sequence number is dropped; Minecraft's packet keeps it.
        this.hand = hand;
        this.hit = hit;
    }

    /** getHand */
    public class_1268 method_12546() {
        return hand;
    }

    /** getBlockHitResult */
    public class_3965 method_12543() {
        return hit;
    }
}
