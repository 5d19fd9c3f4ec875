package net.minecraft;

/** Stand-in for Minecraft's GoatEntityRenderer (class_6256): the texture a goat is drawn with. */
public class class_6256 extends class_927<class_6053, class_583<class_6053>> {
    public class_6256() {
        // A blank model, not the game's goat model.
        super(new class_583<>() {});
    }

    @Override
    public class_2960 method_3931(class_6053 entity) {
        return method_35800(entity);
    }

    /** getTexture */
    public class_2960 method_35800(class_6053 entity) {
        return class_2960.method_60656("textures/entity/goat/goat.png");
    }
}
