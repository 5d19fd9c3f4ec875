package net.minecraft;

/** Stand-in for Minecraft's ChestedHorseEntityRenderer (class_883): the texture a chested horse is drawn with. */
public class class_883 {
    /** getTexture */
    public class_2960 method_3894(class_1492 entity) {
        return class_2960.method_60656("textures/entity/horse/donkey.png");
    }
}
