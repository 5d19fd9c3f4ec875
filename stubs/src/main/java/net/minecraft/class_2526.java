package net.minecraft;

/** Stand-in for Minecraft's ShortPlantBlock (class_2526): short grass and fern, plants that stay only on soil. */
public class class_2526 extends class_2261 {
    public class_2526(class_4970.class_2251 settings) {
        super(settings);
    }
}
