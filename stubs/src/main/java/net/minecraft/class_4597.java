package net.minecraft;

/** Stand-in for Minecraft's VertexConsumerProvider (class_4597): where rendered geometry goes (nothing here). */
public interface class_4597 {
}
