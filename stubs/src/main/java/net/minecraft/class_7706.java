package net.minecraft;

/** Stand-in for Minecraft's ItemGroups (class_7706): the keys of the vanilla creative tabs. */
public final class class_7706 {
    static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.method_29180(class_2960.method_60656("item_group"));
    /** TOOLS */
    public static final class_5321<class_1761> field_41060 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("tools_and_utilities"));
    /** BUILDING_BLOCKS */
    public static final class_5321<class_1761> field_40195 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("building_blocks"));
    /** COLORED_BLOCKS */
    public static final class_5321<class_1761> field_40743 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("colored_blocks"));
    /** FUNCTIONAL */
    public static final class_5321<class_1761> field_40197 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("functional_blocks"));
    /** REDSTONE */
    public static final class_5321<class_1761> field_40198 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("redstone_blocks"));
    /** COMBAT */
    public static final class_5321<class_1761> field_40202 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("combat"));
    /** FOOD_AND_DRINK */
    public static final class_5321<class_1761> field_41061 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("food_and_drinks"));
    /** INGREDIENTS */
    public static final class_5321<class_1761> field_41062 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("ingredients"));

    private class_7706() {
    }

    /** registerAndGetDefault: a tab under each key here */
    static class_2378<class_1761> registerVanilla(class_2378<class_1761> registry) {
        // Only these nine tabs are registered, each holding nothing but its key; the game also
        // registers natural blocks, search, saved hotbars, inventory and operator tabs, each with
        // a name, icon and entries.
        for (class_5321<class_1761> key : java.util.List.of(field_41060, field_40195, field_40743, field_40197, field_40198,
                field_40202, field_41061, field_41062, field_40205)) {
            class_2378.method_39197(registry, key, new class_1761(key));
        }
        return registry;
    }

    /** SPAWN_EGGS */
    public static final class_5321<class_1761> field_40205 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("spawn_eggs"));
}
