package net.minecraft;

/** Stand-in for Minecraft's SheepEntityRenderer (class_941): the texture a sheep is drawn with. */
public class class_941 extends class_927<class_1472, class_583<class_1472>> {
    public class_941() {
        super(new class_583<>() {});
    }

    @Override
    public class_2960 method_3931(class_1472 entity) {
        return method_4106(entity);
    }

    /** getTexture */
    public class_2960 method_4106(class_1472 entity) {
        return class_2960.method_60656("textures/entity/sheep/sheep.png");
    }
}
