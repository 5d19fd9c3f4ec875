package net.minecraft;

/** Stand-in for Minecraft's HorseEntityRenderer (class_910): the texture a horse is drawn with. */
public class class_910 {
    /** getTexture */
    public class_2960 method_3983(class_1498 entity) {
        return class_2960.method_60656("textures/entity/horse/horse_brown.png");
    }
}
