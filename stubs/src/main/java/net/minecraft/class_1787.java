package net.minecraft;

/** Stand-in for Minecraft's FishingRodItem (class_1787): the fishing rod. */
public class class_1787 extends class_1792 {
    /**
     * Unlike Minecraft's rod, this one never casts.
     */
    public class_1787(class_1792.class_1793 settings) {
        super(settings);
    }
}
