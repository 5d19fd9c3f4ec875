package net.minecraft;

/** Stand-in for Minecraft's MooshroomEntityRenderer (class_926): the texture a mooshroom is drawn with. */
public class class_926 {
    /** getTexture */
    public class_2960 method_4066(class_1438 entity) {
        return class_2960.method_60656("textures/entity/cow/red_mooshroom.png");
    }
}
