package net.minecraft;

/** Stand-in for Minecraft's ChickenEntityRenderer (class_882): the texture a chicken is drawn with. */
public class class_882 {
    /** getTexture */
    public class_2960 method_3892(class_1428 entity) {
        return class_2960.method_60656("textures/entity/chicken.png");
    }
}
