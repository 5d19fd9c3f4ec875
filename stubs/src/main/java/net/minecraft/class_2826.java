package net.minecraft;

import java.util.Map;
import java.util.function.Predicate;

/** Stand-in for Minecraft's ChunkSection (class_2826): a 16×16×16 cube of a world, read through to the world. */
public class class_2826 {
    private final class_1937 world;
    private final int originX, originY, originZ;

    public class_2826(class_1937 world, int originX, int originY, int originZ) {
        this.world = world;
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
    }

    private Map<class_2338, class_2680> stored() {
        return world.storedStatesIn(originX, originY, originZ, originX + 15, originY + 15, originZ + 15);
    }

    /** getBlockState(x, y, z) with coordinates inside the section (0 to 15). */
    public class_2680 method_12254(int x, int y, int z) {
        return world.method_8320(new class_2338(originX + x, originY + y, originZ + z));
    }

    /** isEmpty: only air. */
    public boolean method_38292() {
        return stored().values().stream().allMatch(class_2680::method_26215);
    }

    /** hasAny: some state in the section matches. */
    public boolean method_19523(Predicate<class_2680> predicate) {
        Map<class_2338, class_2680> stored = stored();
        if (stored.values().stream().anyMatch(predicate)) return true;
        return stored.size() < 16 * 16 * 16 && predicate.test(class_2246.field_10124.method_9564());
    }

    /** setBlockState(x, y, z, state, lock) with coordinates inside the section: stored with no block updates; returns the old state */
    public class_2680 method_12256(int x, int y, int z, class_2680 state, boolean lock) {
        // The lock flag is ignored, where Minecraft locks the section's block state container for
        // the write when it is true.
        return world.putBlockStateRaw(new class_2338(originX + (x & 15), originY + (y & 15), originZ + (z & 15)), state);
    }
}
