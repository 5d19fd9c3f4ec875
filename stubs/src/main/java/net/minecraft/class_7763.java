package net.minecraft;

/** Stand-in for Minecraft's CamelEntityRenderer (class_7763): the texture a camel is drawn with. */
public class class_7763 {
    /** getTexture */
    public class_2960 method_45801(class_7689 entity) {
        return class_2960.method_60656("textures/entity/camel/camel.png");
    }
}
