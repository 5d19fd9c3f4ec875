package net.minecraft;

/** Stand-in for Minecraft's SheepEntityRenderer (class_941): the texture a sheep is drawn with. */
public class class_941 {
    /** getTexture */
    public class_2960 method_4106(class_1472 entity) {
        return class_2960.method_60656("textures/entity/sheep/sheep.png");
    }
}
