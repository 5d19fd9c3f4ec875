package net.minecraft;

/** Stand-in for Minecraft's CowEntityRenderer (class_884): the texture a cow is drawn with. */
public class class_884 {
    /** getTexture */
    public class_2960 method_3895(class_1430 entity) {
        return class_2960.method_60656("textures/entity/cow/cow.png");
    }
}
