package net.minecraft;

/** Stand-in for Minecraft's PigEntityRenderer (class_932): the texture a pig is drawn with. */
public class class_932 extends class_927<class_1452, class_583<class_1452>> {
    public class_932() {
        super(new class_583<>() {});
    }

    @Override
    public class_2960 method_3931(class_1452 entity) {
        return method_4087(entity);
    }

    /** getTexture */
    public class_2960 method_4087(class_1452 entity) {
        return class_2960.method_60656("textures/entity/pig/pig.png");
    }
}
