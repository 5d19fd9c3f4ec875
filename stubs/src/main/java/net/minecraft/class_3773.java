package net.minecraft;

/** Stand-in for Minecraft's StructurePieceType (class_3773): identifies a kind of structure piece. */
public interface class_3773 {
}
