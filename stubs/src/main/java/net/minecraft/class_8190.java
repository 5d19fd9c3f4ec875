package net.minecraft;

/** Stand-in for Minecraft's SnifferEntityRenderer (class_8190): the texture a sniffer is drawn with. */
public class class_8190 extends class_927<class_8153, class_583<class_8153>> {
    public class_8190() {
        super(new class_583<>() {});
    }

    @Override
    public class_2960 method_3931(class_8153 entity) {
        return method_49350(entity);
    }

    /** getTexture */
    public class_2960 method_49350(class_8153 entity) {
        return class_2960.method_60656("textures/entity/sniffer/sniffer.png");
    }
}
