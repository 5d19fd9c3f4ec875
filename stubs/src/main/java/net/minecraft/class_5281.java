package net.minecraft;

/** Stand-in for Minecraft's StructureWorldAccess (class_5281): the world that features and structure pieces write into. */
public interface class_5281 extends class_5425 {
    /** getSeed */
    long method_8412();

    /** getChunk(pos) */
    class_2791 method_22350(class_2338 pos);

    /** getRegistryManager */
    class_5455 method_30349();
}
