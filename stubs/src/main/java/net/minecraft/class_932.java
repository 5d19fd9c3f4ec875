package net.minecraft;

/** Stand-in for Minecraft's PigEntityRenderer (class_932): the texture a pig is drawn with. */
public class class_932 {
    /** getTexture */
    public class_2960 method_4087(class_1452 entity) {
        return class_2960.method_60656("textures/entity/pig/pig.png");
    }
}
