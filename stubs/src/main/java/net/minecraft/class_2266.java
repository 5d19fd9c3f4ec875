package net.minecraft;

/** Stand-in for Minecraft's CactusBlock (class_2266): a cactus. */
public class class_2266 extends class_2248 {
    /**
     * No age or growth, unlike Minecraft's cactus.
     */
    public class_2266(class_4970.class_2251 settings) {
        super(settings);
    }

    /** onEntityCollision(state, world, pos, entity): the cactus pricks what touches it */
    @Override
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        entity.method_5643(world.method_48963().method_48817(), 1.0F);
    }
}
