package net.minecraft;

/** Stand-in for Minecraft's AbstractCauldronBlock (class_5546): a cauldron whose item uses go through a behaviour map. */
public abstract class class_5546 extends class_2248 {
    /** behaviorMap */
    protected final class_5620.class_8821 field_46593;

    protected class_5546(class_4970.class_2251 settings, class_5620.class_8821 behaviorMap) {
        super(settings);
        this.field_46593 = behaviorMap;
    }

    @Override
    protected abstract com.mojang.serialization.MapCodec<? extends class_5546> method_53969();

    /** isFull(state) */
    public abstract boolean method_32766(class_2680 state);

    /** getFluidHeight(state) */
    protected abstract double method_31615(class_2680 state);

    /** onUseWithItem: the behaviour mapped to the held item, or pass */
    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_1268 hand, class_3965 hit) {
        class_5620 behavior = field_46593.comp_1982().get(stack.method_7909());
        return behavior == null ? class_9062.field_47731 : behavior.interact(state, world, pos, player, hand, stack);
    }

    @Override
    protected boolean method_9498(class_2680 state) {
        return true;
    }
}
