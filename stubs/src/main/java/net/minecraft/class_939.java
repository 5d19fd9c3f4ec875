package net.minecraft;

/** Stand-in for Minecraft's RabbitEntityRenderer (class_939): the texture a rabbit is drawn with. */
public class class_939 {
    /** getTexture */
    public class_2960 method_4102(class_1463 entity) {
        return class_2960.method_60656("textures/entity/rabbit/brown.png");
    }
}
