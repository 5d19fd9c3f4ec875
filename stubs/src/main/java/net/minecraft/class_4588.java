package net.minecraft;

/** Stand-in for Minecraft's VertexConsumer (class_4588): takes vertices; the stand-in drops them. */
public interface class_4588 {
}
