package net.minecraft;

/** Stand-in for Minecraft's BlockItem (class_1747): the item form of a block. */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        class_1792.field_8003.put(block, this);
    }

    /** getBlock */
    public class_2248 method_7711() {
        return block;
    }

    /** useOnBlock(context): places the block */
    @Override
    public class_1269 method_7884(class_1838 context) {
        return method_7712(new class_1750(context));
    }

    /**
     * place(context): where the context can place, the block's placement state (if it can stand there) is set, its
     * onPlaced runs and one item is used up (not in creative); else it fails.
     */
    public class_1269 method_7712(class_1750 context) {
        class_2680 state = context.method_7716() ? method_7707(context) : null;
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        // Only canPlaceAt is checked here. Minecraft also refuses a spot where the block would
        // overlap an entity, and plays the place sound after placing.
        if (state == null || !state.method_26184(world, pos) || !world.method_8652(pos, state, 11)) {
            return class_1269.field_5814;
        }
        class_1799 stack = context.method_8041();
        block.method_9567(world, pos, world.method_8320(pos), context.method_8036(), stack);
        stack.method_57008(1, context.method_8036());
        return class_1269.method_29236(world.field_9236);
    }

    /** getPlacementState(context): the block's placement state */
    protected class_2680 method_7707(class_1750 context) {
        return block.method_9605(context);
    }

    @Override
    public String method_7876() {
        return block.method_9539();
    }
}
