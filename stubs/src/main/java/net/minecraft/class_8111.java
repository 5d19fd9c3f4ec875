package net.minecraft;

/** Stand-in for Minecraft's DamageTypes (class_8111): keys of the damage types. */
public interface class_8111 {
    /** SONIC_BOOM */
    class_5321<class_8110> field_42333 = class_5321.method_29179(class_7924.field_42534, class_2960.method_60656("sonic_boom"));
}
