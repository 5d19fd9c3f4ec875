package net.minecraft;

/** Stand-in for Minecraft's BlockRenderType (class_2464): how a block is drawn. */
public enum class_2464 {
    /** INVISIBLE */
    field_11455,
    /** ENTITYBLOCK_ANIMATED */
    field_11456,
    /** MODEL */
    field_11458
}
