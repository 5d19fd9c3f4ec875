package net.minecraft;

/** Stand-in for Minecraft's SpawnRestriction (class_1317): spawn placement rules per entity type. */
public class class_1317 {
    private static final java.util.Map<class_1299<?>, Entry> RESTRICTIONS = new java.util.HashMap<>();

    static {
        // Only seven types are registered, far fewer than the game registers, so every other type
        // falls back to the unrestricted location, the default heightmap and an always-true
        // predicate below.
        method_20637(class_1299.field_6051, class_9169.field_48742, class_2902.class_2903.field_13203, class_1588::method_20680);
        method_20637(class_1299.field_6137, class_9169.field_48742, class_2902.class_2903.field_13203, class_1588::method_20680);
        method_20637(class_1299.field_6046, class_9169.field_48742, class_2902.class_2903.field_13203, class_1588::method_20680);
        method_20637(class_1299.field_6079, class_9169.field_48742, class_2902.class_2903.field_13203, class_1588::method_20680);
        method_20637(class_1299.field_6091, class_9169.field_48742, class_2902.class_2903.field_13203, class_1588::method_20680);
        method_20637(class_1299.field_6145, class_9169.field_48742, class_2902.class_2903.field_13203, class_1588::method_20680);
        method_20637(class_1299.field_6069, class_9169.field_48742, class_2902.class_2903.field_13203, class_1621::method_20685);
    }

    private class_1317() {
    }

    /** register(type, location, heightmapType, predicate): one entry per type */
    private static <T extends class_1308> void method_20637(class_1299<T> type, class_9168 location,
            class_2902.class_2903 heightmapType, class_4306<T> predicate) {
        if (RESTRICTIONS.putIfAbsent(type, new Entry(heightmapType, location, predicate)) != null) {
            throw new IllegalStateException("Duplicate registration for type " + type);
        }
    }

    /** getLocation(type): unrestricted when none is registered */
    public static class_9168 method_6159(class_1299<?> type) {
        Entry entry = RESTRICTIONS.get(type);
        return entry == null ? class_9169.field_48745 : entry.location();
    }

    /** isSpawnPosAllowed(type, world, pos) */
    public static boolean method_56558(class_1299<?> type, class_4538 world, class_2338 pos) {
        return method_6159(type).method_56557(world, pos, type);
    }

    /** getHeightmapType(type): motion blocking without leaves when none is registered */
    public static class_2902.class_2903 method_6160(class_1299<?> type) {
        Entry entry = RESTRICTIONS.get(type);
        return entry == null ? class_2902.class_2903.field_13203 : entry.heightmapType();
    }

    /** canSpawn(type, world, reason, pos, random): the registered predicate, true when none */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean method_20638(class_1299<T> type, class_5425 world, class_3730 reason,
            class_2338 pos, class_5819 random) {
        Entry entry = RESTRICTIONS.get(type);
        return entry == null || ((class_4306<T>) entry.predicate()).method_20638(type, world, reason, pos, random);
    }

    /** One registered restriction. */
    private record Entry(class_2902.class_2903 heightmapType, class_9168 location, class_4306<?> predicate) {
    }

    /** SpawnPredicate: whether a mob of this type may spawn at a position. */
    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        /** test */
        boolean method_20638(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random);
    }
}
