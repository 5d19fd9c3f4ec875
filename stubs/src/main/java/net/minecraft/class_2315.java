package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's DispenserBlock (class_2315): a facing block, and the dispense behaviour of each item. When
 * redstone power reaches it (or the block above) it is triggered and, four ticks later, dispenses from a random filled
 * slot by that item's behaviour (else by dropping it).
 */
public class class_2315 extends class_2248 implements class_2343 {
    /** FACING */
    public static final class_2753 field_10918 = class_2753.method_11844("facing");
    /** TRIGGERED */
    public static final class_2746 field_10920 = class_2746.method_11825("triggered");
    /** BEHAVIORS: item to dispense behaviour */
    public static final Map<class_1792, class_2357> field_10919 = new HashMap<>();

    public class_2315(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(field_10918, class_2350.field_11043).method_11657(field_10920, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10918, field_10920);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2601(pos, state);
    }

    /** onUse: the player opens the dispenser's slots */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.field_9236 && world.method_8321(pos) instanceof class_2601 dispenser) {
            // No inspect stat is counted, unlike Minecraft.
            player.method_17355(dispenser);
        }
        return class_1269.method_29236(world.field_9236);
    }

    /** neighborUpdate: newly powered, it is triggered and schedules its dispense; unpowered, it is reset */
    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        boolean powered = world.method_49803(pos) || world.method_49803(pos.method_10084());
        if (powered != state.method_11654(field_10920)) {
            if (powered) {
                world.method_39279(pos, this, 4);
            }
            world.method_8652(pos, state.method_11657(field_10920, powered), 2);
        }
    }

    /** scheduledTick: dispenses */
    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        method_10012(world, state, pos);
    }

    /** dispense(world, state, pos): a random filled slot's stack goes to its item's behaviour; the rest stays in the slot */
    protected void method_10012(class_3218 world, class_2680 state, class_2338 pos) {
        if (world.method_8321(pos) instanceof class_2601 dispenser) {
            int slot = dispenser.method_11076(world.method_8409());
            // With no filled slot nothing happens, unlike Minecraft, which plays its fail sound
            // and emits a game event.
            if (slot >= 0) {
                class_1799 stack = dispenser.method_5438(slot);
                class_2357 behavior = field_10919.getOrDefault(stack.method_7909(), new class_2347());
                dispenser.method_5447(slot, behavior.dispense(new class_2342(world, pos, state), stack));
            }
        }
    }

    /** registerBehavior(item, behavior) */
    public static void method_10009(class_1935 provider, class_2357 behavior) {
        field_10919.put(provider.method_8389(), behavior);
    }
}
