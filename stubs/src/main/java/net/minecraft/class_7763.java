package net.minecraft;

/** Stand-in for Minecraft's CamelEntityRenderer (class_7763): the texture a camel is drawn with. */
public class class_7763 extends class_927<class_7689, class_583<class_7689>> {
    public class_7763() {
        super(new class_583<>() {});
    }

    @Override
    public class_2960 method_3931(class_7689 entity) {
        return method_45801(entity);
    }

    /** getTexture */
    public class_2960 method_45801(class_7689 entity) {
        return class_2960.method_60656("textures/entity/camel/camel.png");
    }
}
