package net.minecraft;

/** Stand-in for Minecraft's ArmadilloEntityRenderer (class_9084): the texture a armadillo is drawn with. */
public class class_9084 extends class_927<class_9069, class_583<class_9069>> {
    public class_9084() {
        super(new class_583<>() {});
    }

    @Override
    public class_2960 method_3931(class_9069 entity) {
        return method_55827(entity);
    }

    /** getTexture */
    public class_2960 method_55827(class_9069 entity) {
        return class_2960.method_60656("textures/entity/armadillo.png");
    }
}
