package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's WorldChunk (class_2818): a loaded chunk of a world, with its block entities. */
public class class_2818 extends class_2791 {
    public class_2818(class_1937 world, int chunkX, int chunkZ) {
        super(world, chunkX, chunkZ);
    }

    /** getBlockEntities: those inside this chunk, by position. */
    public Map<class_2338, class_2586> method_12214() {
        // Asked of the world; a Minecraft WorldChunk keeps its own map.
        return world.blockEntitiesInChunk(chunkX, chunkZ);
    }

    private long inhabitedTime;

    /** getInhabitedTime: ticks players have spent near this chunk */
    public long method_12033() {
        return inhabitedTime;
    }

    /** setInhabitedTime */
    public void method_12028(long inhabitedTime) {
        this.inhabitedTime = inhabitedTime;
    }
}
