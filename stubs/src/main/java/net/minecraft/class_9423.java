package net.minecraft;

/**
 * Stand-in for Minecraft's MapDecorationType (class_9423): how one kind of map mark looks and
 * behaves. The mod never names its members (it builds its own entry like the registry's first one,
 * by reflection), so they keep readable names here.
 *
 * @param assetId               the mark's sprite
 * @param showOnItemFrame       whether a map in an item frame shows it
 * @param mapColor              tint of the map's markings, or -1
 * @param explorationMapElement whether it is an explorer map's destination
 * @param trackCount            whether it counts toward a map's tracked marks
 */
public record class_9423(class_2960 assetId, boolean showOnItemFrame, int mapColor, boolean explorationMapElement,
        boolean trackCount) {
    /** Registers the plain vanilla marks under their minecraft ids (stand-in for the registry bootstrap). */
    static <R extends class_2378<class_9423>> R registerVanilla(R registry) {
        // Only these two; Minecraft's registry also holds markers, banners, structure targets and
        // more.
        for (String id : new String[] {"player", "frame"}) {
            class_2378.method_10230(registry, class_2960.method_60656(id),
                    new class_9423(class_2960.method_60656(id), id.equals("frame"), -1, false, true));
        }
        return registry;
    }
}
