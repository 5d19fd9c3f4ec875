package net.minecraft;

/** Stand-in for Minecraft's ChickenEntityRenderer (class_882): the texture a chicken is drawn with. */
public class class_882 extends class_927<class_1428, class_583<class_1428>> {
    public class_882() {
        super(new class_583<>() {});
    }

    @Override
    public class_2960 method_3931(class_1428 entity) {
        return method_3892(entity);
    }

    /** getTexture */
    public class_2960 method_3892(class_1428 entity) {
        return class_2960.method_60656("textures/entity/chicken.png");
    }
}
