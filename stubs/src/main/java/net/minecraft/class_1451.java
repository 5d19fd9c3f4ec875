package net.minecraft;

/** Stand-in for Minecraft's CatEntity (class_1451): a tameable cat. */
public class class_1451 extends class_1321 {
    public class_1451(class_1299<? extends class_1451> type, class_1937 world) {
        super(type, world);
    }

    private class_2960 texture = class_2960.method_60656("textures/entity/cat/tabby.png");

    /** getTexture */
    public class_2960 method_16092() {
        return texture;
    }

    /** Sets the texture (stand-in setter). */
    public void setTexture(class_2960 texture) {
        this.texture = texture;
    }
}
