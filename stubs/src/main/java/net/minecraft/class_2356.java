package net.minecraft;

/** Stand-in for Minecraft's FlowerBlock (class_2356): a small flower. */
public class class_2356 extends class_2261 {
    /**
     * Carries no stew effect, unlike Minecraft.
     */
    public class_2356(class_4970.class_2251 settings) {
        super(settings);
    }
}
