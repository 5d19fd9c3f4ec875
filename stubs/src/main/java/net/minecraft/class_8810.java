package net.minecraft;

/** Stand-in for Minecraft's AbstractTorchBlock (class_8810): the common base of torches. */
public abstract class class_8810 extends class_2248 {
    protected class_8810(class_4970.class_2251 settings) {
        super(settings);
    }
}
