package net.minecraft;

import com.mojang.serialization.MapCodec;

/** Stand-in for Minecraft's StructureProcessorType (class_3828): a registered kind of structure processor, known by its codec. */
@FunctionalInterface
public interface class_3828<P extends class_3491> {
    /** codec */
    MapCodec<P> codec();
}
