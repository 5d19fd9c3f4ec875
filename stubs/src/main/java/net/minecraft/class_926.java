package net.minecraft;

/** Stand-in for Minecraft's MooshroomEntityRenderer (class_926): the texture a mooshroom is drawn with. */
public class class_926 extends class_927<class_1438, class_583<class_1438>> {
    public class_926() {
        super(new class_583<>() {});
    }

    @Override
    public class_2960 method_3931(class_1438 entity) {
        return method_4066(entity);
    }

    /** getTexture */
    public class_2960 method_4066(class_1438 entity) {
        // Always red; Minecraft picks by the mooshroom's variant, brown included.
        return class_2960.method_60656("textures/entity/cow/red_mooshroom.png");
    }
}
