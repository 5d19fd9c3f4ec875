package net.minecraft;

/** Stand-in for Minecraft's LlamaEntityRenderer (class_921): the texture a llama is drawn with. */
public class class_921 extends class_927<class_1501, class_583<class_1501>> {
    public class_921() {
        super(new class_583<>() {});
    }

    @Override
    public class_2960 method_3931(class_1501 entity) {
        return method_4037(entity);
    }

    /** getTexture */
    public class_2960 method_4037(class_1501 entity) {
        // Always creamy; Minecraft picks by the llama's variant.
        return class_2960.method_60656("textures/entity/llama/creamy.png");
    }
}
