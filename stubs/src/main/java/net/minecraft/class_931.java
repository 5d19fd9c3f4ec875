package net.minecraft;

/** Stand-in for Minecraft's PandaEntityRenderer (class_931): the texture a panda is drawn with. */
public class class_931 extends class_927<class_1440, class_583<class_1440>> {
    public class_931() {
        super(new class_583<>() {});
    }

    @Override
    public class_2960 method_3931(class_1440 entity) {
        return method_4083(entity);
    }

    /** getTexture */
    public class_2960 method_4083(class_1440 entity) {
        // Always normal; Minecraft picks by the panda's main gene.
        return class_2960.method_60656("textures/entity/panda/panda.png");
    }
}
