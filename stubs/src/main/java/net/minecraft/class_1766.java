package net.minecraft;

/** Stand-in for Minecraft's MiningToolItem (class_1766): a tool of one tier whose tool component mines one block tag. */
public class class_1766 extends class_1792 {
    private final class_1832 material;

    public class_1766(class_1832 material, class_6862<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        // Replaces any durability the settings already hold, while Minecraft keeps one that is
        // already set.
        super(settings.method_57349(class_9334.field_50077, material.method_58418(effectiveBlocks)).method_7895(material.method_8025()));
        this.material = material;
    }

    /** getMaterial */
    public class_1832 method_8022() {
        return material;
    }
}
