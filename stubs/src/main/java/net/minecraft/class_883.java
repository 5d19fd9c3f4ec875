package net.minecraft;

/** Stand-in for Minecraft's ChestedHorseEntityRenderer (class_883): the texture a chested horse is drawn with. */
public class class_883 extends class_927<class_1492, class_583<class_1492>> {
    public class_883() {
        super(new class_583<>() {});
    }

    @Override
    public class_2960 method_3931(class_1492 entity) {
        return method_3894(entity);
    }

    /** getTexture */
    public class_2960 method_3894(class_1492 entity) {
        // Always the donkey texture; Minecraft gives a mule its own.
        return class_2960.method_60656("textures/entity/horse/donkey.png");
    }
}
