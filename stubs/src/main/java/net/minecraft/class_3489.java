package net.minecraft;

/** Stand-in for Minecraft's ItemTags (class_3489): item tag keys (members are bound on the item registry entries). */
public final class class_3489 {
    /** OCELOT_FOOD */
    public static final class_6862<class_1792> field_49948 = class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("ocelot_food"));

    /** PICKAXES */
    public static final class_6862<class_1792> field_42614 = class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("pickaxes"));

    /** AXES */
    public static final class_6862<class_1792> field_42612 = class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("axes"));

    /** SHOVELS */
    public static final class_6862<class_1792> field_42615 = class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("shovels"));

    /** CAT_FOOD */
    public static final class_6862<class_1792> field_49937 = class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("cat_food"));

    /** LLAMA_FOOD */
    public static final class_6862<class_1792> field_49946 = class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("llama_food"));

    /** WOOL */
    public static final class_6862<class_1792> field_15544 = class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("wool"));

    private class_3489() {
    }
}
