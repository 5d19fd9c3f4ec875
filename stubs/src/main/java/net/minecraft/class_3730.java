package net.minecraft;

/** Stand-in for Minecraft's SpawnReason (class_3730): why an entity was spawned. */
public enum class_3730 {
    /**
     * Minecraft has more reasons.
     */
    field_16459,
    field_16469,
    /** COMMAND */
    field_16462,
    /** STRUCTURE */
    field_16474;
}
