package net.minecraft;

/** Stand-in for Minecraft's ClientPlayPacketListener (class_2602): the client's play-phase packet handler. */
public interface class_2602 extends class_2547 {
    /** onBlockEntityUpdate(packet) */
    void method_11094(class_2622 packet);
}
