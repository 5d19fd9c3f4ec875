package net.minecraft;

/** Stand-in for Minecraft's AbstractFireBlock (class_4770): the base of the fire blocks, which set what stands in them on fire. */
public abstract class class_4770 extends class_2248 {
    private final float damage;

    public class_4770(class_4970.class_2251 settings, float damage) {
        super(settings);
        this.damage = damage;
    }

    /** onEntityCollision: an entity that is not fire-immune catches fire for 8 seconds, unless burning already, and takes the fire's damage */
    @Override
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (!entity.method_5753()) {
            if (!entity.method_5809()) {
                entity.method_5639(8.0F);
            }
            entity.method_5643(world.method_48963().method_48794(), damage);
        }
    }

    /** getState(world, pos): the fire to place there (plain fire; no soul-fire base check here) */
    public static class_2680 method_24416(class_1922 world, class_2338 pos) {
        return class_2246.field_10036.method_9564();
    }
}
