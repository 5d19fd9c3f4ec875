package net.minecraft;

/** Stand-in for Minecraft's StructureKeys (class_7058): keys of the vanilla structures used here. */
public interface class_7058 {
    /** FORTRESS */
    class_5321<class_3195> field_37182 = class_5321.method_29179(class_7924.field_41246, class_2960.method_60656("fortress"));
}
