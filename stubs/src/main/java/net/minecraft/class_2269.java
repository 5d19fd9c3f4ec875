package net.minecraft;

/** Stand-in for Minecraft's ButtonBlock (class_2269): only its type is used here (no shape is modelled). */
public class class_2269 extends class_2248 {
    /**
     * Lacks Minecraft's button properties.
     */
    public class_2269(class_4970.class_2251 settings) {
        super(settings);
    }
}
