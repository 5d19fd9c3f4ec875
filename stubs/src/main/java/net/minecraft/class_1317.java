package net.minecraft;

/** Stand-in for Minecraft's SpawnRestriction (class_1317): spawn placement rules per entity type. */
public class class_1317 {
    private class_1317() {
    }

    /** SpawnPredicate: whether a mob of this type may spawn at a position. */
    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        /** test */
        boolean method_20638(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random);
    }
}
