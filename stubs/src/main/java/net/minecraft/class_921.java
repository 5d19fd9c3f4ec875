package net.minecraft;

/** Stand-in for Minecraft's LlamaEntityRenderer (class_921): the texture a llama is drawn with. */
public class class_921 {
    /** getTexture */
    public class_2960 method_4037(class_1501 entity) {
        return class_2960.method_60656("textures/entity/llama/creamy.png");
    }
}
