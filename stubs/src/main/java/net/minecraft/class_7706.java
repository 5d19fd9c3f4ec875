package net.minecraft;

/** Stand-in for Minecraft's ItemGroups (class_7706): the keys of the vanilla creative tabs. */
public final class class_7706 {
    private static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.method_29180(class_2960.method_60656("item_group"));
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

    /** SPAWN_EGGS */
    public static final class_5321<class_1761> field_40205 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("spawn_eggs"));
}
