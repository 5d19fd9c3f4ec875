package net.minecraft;

/** Stand-in for Minecraft's PlantBlock (class_2261): a plant that stays only on soil. */
public abstract class class_2261 extends class_2248 {
    protected class_2261(class_4970.class_2251 settings) {
        super(settings);
    }

    /** canPlantOnTop(floor, world, pos): dirt-like blocks and farmland */
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        // This checks three fixed blocks, not Minecraft's dirt tag plus farmland, so other tagged
        // blocks fail.
        return floor.method_27852(class_2246.field_10566) || floor.method_27852(class_2246.field_10219)
                || floor.method_27852(class_2246.field_10362);
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 below = pos.method_10074();
        return method_9695(world.method_8320(below), world, below);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
            class_2338 pos, class_2338 neighborPos) {
        return !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : state;
    }
}
