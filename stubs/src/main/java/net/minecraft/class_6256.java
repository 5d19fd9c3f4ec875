package net.minecraft;

/** Stand-in for Minecraft's GoatEntityRenderer (class_6256): the texture a goat is drawn with. */
public class class_6256 {
    /** getTexture */
    public class_2960 method_35800(class_6053 entity) {
        return class_2960.method_60656("textures/entity/goat/goat.png");
    }
}
