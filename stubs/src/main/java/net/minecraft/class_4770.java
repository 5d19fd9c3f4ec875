package net.minecraft;

/** Stand-in for Minecraft's AbstractFireBlock (class_4770): the base of the fire blocks. */
public abstract class class_4770 extends class_2248 {
    private final float damage;

    public class_4770(class_4970.class_2251 settings, float damage) {
        super(settings);
        this.damage = damage;
    }

    /** getState(world, pos): the fire to place there (plain fire; no soul-fire base check here) */
    public static class_2680 method_24416(class_1922 world, class_2338 pos) {
        return class_2246.field_10036.method_9564();
    }
}
