package net.minecraft;

/** Stand-in for Minecraft's Chunk (class_2791): a 16×16 column of a world, split into 16-high sections. */
public abstract class class_2791 {
    protected final class_1937 world;
    protected final int chunkX;
    protected final int chunkZ;
    private class_2826[] sections;

    protected class_2791(class_1937 world, int chunkX, int chunkZ) {
        this.world = world;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    /** getSectionArray: bottom section first. */
    public class_2826[] method_12006() {
        // Made on first call from the world's height, where a Minecraft chunk is given its
        // sections when made; each section reads through the world.
        if (sections == null) {
            int bottom = world.method_31607() >> 4;
            sections = new class_2826[world.method_31605() >> 4];
            for (int i = 0; i < sections.length; i++) {
                sections[i] = new class_2826(world, chunkX << 4, (bottom + i) << 4, chunkZ << 4);
            }
        }
        return sections;
    }

    /** sectionIndexToCoord: the section Y of the section at this index. */
    public int method_31604(int index) {
        return (world.method_31607() >> 4) + index;
    }

    /** getPos */
    public class_1923 method_12004() {
        return new class_1923(chunkX, chunkZ);
    }

    /** getSectionIndex(y): which section holds the height, counted from the bottom */
    public int method_31602(int y) {
        return (y >> 4) - (world.method_31607() >> 4);
    }

    /** getSection(index) */
    public class_2826 method_38259(int index) {
        return method_12006()[index];
    }

    /** setBlockEntity: kept by the world */
    public void method_12007(class_2586 blockEntity) {
        // Handed to the world, not kept by the chunk as in Minecraft.
        world.method_8438(blockEntity);
    }

    private final java.util.Map<class_3195, class_3449> structureStarts = new java.util.LinkedHashMap<>();

    /** getStructureStarts: the structures that start in this chunk */
    public java.util.Map<class_3195, class_3449> method_12016() {
        return structureStarts;
    }

    /** setStructureStart */
    public void method_12184(class_3195 structure, class_3449 start) {
        structureStarts.put(structure, start);
    }

    /** getHighestNonEmptySection: the index of the highest section holding a non-air block, -1 when all are air */
    public int method_12040() {
        int highest = -1;
        for (int y : world.sectionsStoringStates(chunkX, chunkZ)) {
            if (y >= world.method_31607() && y < world.method_31600()) highest = Math.max(highest, method_31602(y));
        }
        return highest;
    }
}
