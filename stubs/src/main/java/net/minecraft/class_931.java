package net.minecraft;

/** Stand-in for Minecraft's PandaEntityRenderer (class_931): the texture a panda is drawn with. */
public class class_931 {
    /** getTexture */
    public class_2960 method_4083(class_1440 entity) {
        return class_2960.method_60656("textures/entity/panda/panda.png");
    }
}
