package net.minecraft;

/** Stand-in for Minecraft's RegistryByteBuf (class_9129): a packet buffer that can look up registries. */
public class class_9129 extends class_2540 {
}
