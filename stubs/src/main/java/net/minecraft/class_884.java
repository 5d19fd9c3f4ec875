package net.minecraft;

/** Stand-in for Minecraft's CowEntityRenderer (class_884): the texture a cow is drawn with. */
public class class_884 extends class_927<class_1430, class_583<class_1430>> {
    public class_884() {
        super(new class_583<>() {});
    }

    @Override
    public class_2960 method_3931(class_1430 entity) {
        return method_3895(entity);
    }

    /** getTexture */
    public class_2960 method_3895(class_1430 entity) {
        return class_2960.method_60656("textures/entity/cow/cow.png");
    }
}
