package net.minecraft;

/** Stand-in for Minecraft's FenceBlock (class_2354): only its type is used here (no shape is modelled). */
public class class_2354 extends class_2248 {
    /**
     * Has no side or waterlogged properties, unlike Minecraft.
     */
    public class_2354(class_4970.class_2251 settings) {
        super(settings);
    }
}
