package net.minecraft;

/** Stand-in for Minecraft's PaneBlock (class_2389): only its type is used here (no shape is modelled). */
public class class_2389 extends class_2248 {
    /**
     * Adds no state properties, unlike Minecraft's PaneBlock, which has the four side connections
     * and WATERLOGGED.
     */
    public class_2389(class_4970.class_2251 settings) {
        super(settings);
    }
}
