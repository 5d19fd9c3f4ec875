package net.minecraft;

/** Stand-in for Minecraft's SpawnGroup (class_1311): the mob spawn categories. */
public enum class_1311 {
    field_6302,
    field_6294,
    field_6303,
    field_17715,
    /** WATER_CREATURE */
    field_6300;
}
