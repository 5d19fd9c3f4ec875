package net.minecraft;

/** Stand-in for Minecraft's HoeItem (class_1794): a hoe of one tool tier. */
public class class_1794 extends class_1792 {
    private final class_1832 material;

    public class_1794(class_1832 material, class_1792.class_1793 settings) {
        super(settings.method_7895(material.method_8025()));
        this.material = material;
    }

    /** getMaterial */
    public class_1832 method_8022() {
        return material;
    }
}
