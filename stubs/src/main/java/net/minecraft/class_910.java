package net.minecraft;

/** Stand-in for Minecraft's HorseEntityRenderer (class_910): the texture a horse is drawn with. */
public class class_910 extends class_927<class_1498, class_583<class_1498>> {
    public class_910() {
        super(new class_583<>() {});
    }

    @Override
    public class_2960 method_3931(class_1498 entity) {
        return method_3983(entity);
    }

    /** getTexture */
    public class_2960 method_3983(class_1498 entity) {
        // Always brown; Minecraft picks by the horse's colour.
        return class_2960.method_60656("textures/entity/horse/horse_brown.png");
    }
}
