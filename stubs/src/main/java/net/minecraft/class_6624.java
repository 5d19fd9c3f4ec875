package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's StructurePiecesList (class_6624): the pieces of a placed structure. */
public record class_6624(List<class_3443> comp_132) {
}
