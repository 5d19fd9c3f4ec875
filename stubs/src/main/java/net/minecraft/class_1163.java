package net.minecraft;

/** Stand-in for Minecraft's BiomeColors (class_1163): biome tints at a spot; no biome blend here. */
public final class class_1163 {
    private class_1163() {
    }

    /** getGrassColor(world, pos): the colour of a temperate, humid spot, as no biome climate is kept. */
    public static int method_4962(class_1920 world, class_2338 pos) {
        // world and pos are ignored, where Minecraft reads the biomes around pos.
        return class_1933.method_8377(0.5, 1.0);
    }
}
