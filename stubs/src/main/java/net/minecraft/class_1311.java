/*
 * Only five spawn groups are declared here; the game's enum has more.
 */
package net.minecraft;

/** Stand-in for Minecraft's SpawnGroup (class_1311): the mob spawn categories. */
public enum class_1311 {
    field_6302,
    field_6294,
    field_6303,
    field_17715,
    /** WATER_CREATURE */
    field_6300;

    /** getCapacity: how many of the group a 17x17 chunk area round a player holds */
    public int method_6134() {
        return switch (this) {
            case field_6302 -> 70;
            case field_6294 -> 10;
            case field_6303 -> 15;
            case field_6300 -> 5;
            default -> -1;
        };
    }

    /** getImmediateDespawnRange: beyond it from every player a mob of the group may vanish at once */
    public int method_27919() {
        return 128;
    }
}
