package net.minecraft;

import com.mojang.serialization.MapCodec;

/** Stand-in for Minecraft's CropBlock (class_2302): a plant on farmland with an age that grows to a max age. */
public class class_2302 extends class_2261 implements class_2256 {
    /** AGE (0..7) */
    public static final class_2758 field_10835 = class_2758.method_11867("age", 0, 7);
    /** CODEC */
    public static final MapCodec<class_2302> field_46329 = method_54094(class_2302::new);

    public class_2302(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(method_9824(), 0));
    }

    @Override
    public MapCodec<? extends class_2302> method_53969() {
        return field_46329;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10835);
    }

    /** canPlantOnTop: farmland only */
    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        // Only the floor is checked. Minecraft's crops also need light of 8 or open sky to stay.
        return floor.method_26204() instanceof class_2344;
    }

    /** getAgeProperty */
    protected class_2758 method_9824() {
        return field_10835;
    }

    /** getMaxAge */
    public int method_9827() {
        return 7;
    }

    /** getAge(state) */
    public int method_9829(class_2680 state) {
        return state.method_11654(method_9824());
    }

    /** withAge(age) */
    public class_2680 method_9828(int age) {
        return method_9564().method_11657(method_9824(), age);
    }

    /** isMature(state) */
    public final boolean method_9825(class_2680 state) {
        return method_9829(state) >= method_9827();
    }

    /** getSeedsItem: wheat seeds */
    protected class_1935 method_9832() {
        return class_1802.field_8317;
    }

    /** hasRandomTicks: until mature */
    @Override
    protected boolean method_9542(class_2680 state) {
        return !method_9825(state);
    }

    /** randomTick: one stage in three ticks, up to the max age */
    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int age = method_9829(state);
        // The odds are a fixed one in three with no light check, unlike Minecraft, which needs
        // light of 9 or more and weighs the odds by farmland moisture.
        if (age < method_9827() && random.method_43048(3) == 0) {
            world.method_8652(pos, method_9828(age + 1), 2);
        }
    }

    @Override
    public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state) {
        return !method_9825(state);
    }

    @Override
    public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
        return true;
    }

    /** grow: two to five stages, capped at the max age */
    @Override
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        int age = Math.min(method_9827(), method_9829(state) + 2 + random.method_43048(4));
        world.method_8652(pos, method_9828(age), 2);
    }
}
