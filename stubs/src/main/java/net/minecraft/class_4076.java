package net.minecraft;

/** Stand-in for Minecraft's ChunkSectionPos (class_4076): section-coordinate arithmetic. */
public final class class_4076 {
    private class_4076() {}

    /** getBlockCoord: the lowest block coordinate of a section coordinate. */
    public static int method_18688(int sectionCoord) {
        return sectionCoord << 4;
    }

    /** getSectionCoord: the section coordinate holding a block coordinate. */
    public static int method_18675(int coord) {
        return coord >> 4;
    }
}
