package net.minecraft;

/** Stand-in for Minecraft's RabbitEntityRenderer (class_939): the texture a rabbit is drawn with. */
public class class_939 extends class_927<class_1463, class_583<class_1463>> {
    public class_939() {
        super(new class_583<>() {});
    }

    @Override
    public class_2960 method_3931(class_1463 entity) {
        return method_4102(entity);
    }

    /** getTexture */
    public class_2960 method_4102(class_1463 entity) {
        // Always brown; Minecraft's picks by variant and name.
        return class_2960.method_60656("textures/entity/rabbit/brown.png");
    }
}
