package net.minecraft;

/** Stand-in for Minecraft's PacketListener (class_2547): something that handles packets. */
public interface class_2547 {
}
