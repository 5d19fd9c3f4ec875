package net.minecraft;

/** Stand-in for Minecraft's FenceGateBlock (class_2349): only its type is used here (no shape is modelled). */
public class class_2349 extends class_2248 {
    /**
     * Has no facing, open or powered properties, unlike Minecraft.
     */
    public class_2349(class_4970.class_2251 settings) {
        super(settings);
    }
}
