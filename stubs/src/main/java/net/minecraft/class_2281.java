package net.minecraft;

/** Stand-in for Minecraft's ChestBlock (class_2281): a facing chest that makes a chest block entity. */
public class class_2281 extends class_2248 implements class_2343 {
    /** FACING */
    public static final class_2753 field_10768 = class_2741.field_12481;
    /** WATERLOGGED */
    public static final class_2746 field_10772 = class_2741.field_12508;

    public class_2281(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(field_10768, class_2350.field_11043)
                .method_11657(field_10772, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // There is no chest-type property, so chests never pair into doubles, unlike Minecraft.
        builder.method_11667(field_10768, field_10772);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2595(pos, state);
    }

    /** onUse: the player opens the chest (its loot rolled on the first open) */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.field_9236 && world.method_8321(pos) instanceof class_2595 chest) {
            // No open stat or piglin anger, unlike Minecraft.
            player.method_17355(chest);
        }
        return class_1269.method_29236(world.field_9236);
    }
}
