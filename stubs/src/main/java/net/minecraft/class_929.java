package net.minecraft;

/** Stand-in for Minecraft's CatEntityRenderer (class_929): the texture a cat is drawn with. */
public class class_929 {
    /** getTexture */
    public class_2960 method_4078(class_1451 entity) {
        return class_2960.method_60656("textures/entity/cat/tabby.png");
    }
}
