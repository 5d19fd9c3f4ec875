package net.minecraft;

/** Stand-in for Minecraft's LootTables (class_39): keys of the vanilla loot tables used here. */
public final class class_39 {
    /** SIMPLE_DUNGEON_CHEST */
    public static final class_5321<class_52> field_356 = key("chests/simple_dungeon");
    /** DESERT_PYRAMID_ARCHAEOLOGY */
    public static final class_5321<class_52> field_43354 = key("archaeology/desert_pyramid");

    private class_39() {
    }

    private static class_5321<class_52> key(String path) {
        return class_5321.method_29179(class_7924.field_50079, class_2960.method_60656(path));
    }
}
