package net.minecraft;

/** Stand-in for Minecraft's FallingBlock (class_2346): a block that falls when nothing holds it up. */
public abstract class class_2346 extends class_2248 {
    public class_2346(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected abstract com.mojang.serialization.MapCodec<? extends class_2346> method_53969();

    /** canFallThrough(state): air and replaceable blocks */
    public static boolean method_10128(class_2680 state) {
        return state.method_26215() || state.method_45474();
    }

    /** onBlockAdded: checks for a fall after the fall delay */
    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        world.method_39279(pos, this, method_26154());
    }

    /** getStateForNeighborUpdate: a changed neighbour checks for a fall after the fall delay */
    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
            class_2338 pos, class_2338 neighborPos) {
        world.method_39279(pos, this, method_26154());
        return state;
    }

    /** getFallDelay */
    protected int method_26154() {
        return 2;
    }

    /** scheduledTick: falls when the block below lets it */
    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (method_10128(world.method_8320(pos.method_10074())) && pos.method_10264() >= world.method_31607()) {
            class_1540.method_40005(world, pos, state);
        }
    }

    /** getColor(state, world, pos): the colour of the falling dust */
    public int method_10130(class_2680 state, class_1922 world, class_2338 pos) {
        // No falling dust is spawned in this stub, unlike Minecraft, whose random display tick
        // shows dust in this colour.
        return -16777216;
    }
}
