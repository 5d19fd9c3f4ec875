package net.minecraft;

/** Stand-in for Minecraft's ArmadilloEntityRenderer (class_9084): the texture a armadillo is drawn with. */
public class class_9084 {
    /** getTexture */
    public class_2960 method_55827(class_9069 entity) {
        return class_2960.method_60656("textures/entity/armadillo.png");
    }
}
