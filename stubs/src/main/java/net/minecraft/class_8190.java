package net.minecraft;

/** Stand-in for Minecraft's SnifferEntityRenderer (class_8190): the texture a sniffer is drawn with. */
public class class_8190 {
    /** getTexture */
    public class_2960 method_49350(class_8153 entity) {
        return class_2960.method_60656("textures/entity/sniffer/sniffer.png");
    }
}
