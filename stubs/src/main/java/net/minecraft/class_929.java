package net.minecraft;

/** Stand-in for Minecraft's CatEntityRenderer (class_929): the texture a cat is drawn with. */
public class class_929 extends class_927<class_1451, class_583<class_1451>> {
    public class_929() {
        super(new class_583<>() {});
    }

    @Override
    public class_2960 method_3931(class_1451 entity) {
        return method_4078(entity);
    }

    /** getTexture */
    public class_2960 method_4078(class_1451 entity) {
        // Always tabby; Minecraft uses the cat's variant texture.
        return class_2960.method_60656("textures/entity/cat/tabby.png");
    }
}
