package net.minecraft;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's Block (class_2248): settings, a state manager with properties and a default state.
 * Every block is also btwr_sl's BlockAdded, the interface that library's mixin adds to all blocks.
 */
public class class_2248 extends class_4970 implements class_1935,
        org.btwr.shared_library.api.block.interfaces.added.BlockAdded {
    private static final List<class_2680> STATE_IDS = new ArrayList<>();
    private static final Map<class_2680, Integer> STATE_TO_ID = new IdentityHashMap<>();
    /** stateManager */
    protected final class_2689<class_2248, class_2680> field_10647;
    /** defaultState */
    private class_2680 field_10646;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        this.field_10647 = builder.method_11668(class_2248::method_9564, class_2680::new);
        method_9590(field_10647.method_11664());
    }

    /** CODEC */
    public static final com.mojang.serialization.MapCodec<class_2248> field_46280 = method_54094(class_2248::new);

    @Override
    protected com.mojang.serialization.MapCodec<? extends class_2248> method_53969() {
        return field_46280;
    }

    /** appendProperties(builder) */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    /** getStateManager */
    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    /** setDefaultState */
    protected final void method_9590(class_2680 state) {
        this.field_10646 = state;
    }

    /** getDefaultState */
    public final class_2680 method_9564() {
        return field_10646;
    }

    /** getRawIdFromState: numbered on first use */
    public static int method_9507(class_2680 state) {
        if (state == null) {
            return 0;
        }
        synchronized (STATE_IDS) {
            Integer id = STATE_TO_ID.get(state);
            // Ids are handed out in order of first lookup, so one state can get different numbers
            // from run to run. Minecraft instead numbers every state when it starts.
            if (id == null) {
                id = STATE_IDS.size();
                STATE_IDS.add(state);
                STATE_TO_ID.put(state, id);
            }
            return id;
        }
    }

    /** getStateFromRawId: air's default state when unknown */
    public static class_2680 method_9531(int id) {
        synchronized (STATE_IDS) {
            return id >= 0 && id < STATE_IDS.size() ? STATE_IDS.get(id) : class_2246.field_10124.method_9564();
        }
    }

    /** getBlockFromItem */
    public static class_2248 method_9503(class_1792 item) {
        return item instanceof class_1747 blockItem ? blockItem.method_7711() : class_2246.field_10124;
    }

    /** getRegistryEntry */
    public class_6880<class_2248> method_40142() {
        return class_7923.field_41175.method_47983(this);
    }

    /** hasRandomTicks(state) */
    protected boolean method_9542(class_2680 state) {
        return field_23163;
    }

    /** getSoundGroup(state) */
    public class_2498 method_9573(class_2680 state) {
        return field_23157;
    }

    /** getBlastResistance */
    public float method_9520() {
        return field_23160;
    }

    /** getVelocityMultiplier */
    public float method_23350() {
        return field_23155.velocityMultiplier;
    }

    /** getSlipperiness */
    public float method_9499() {
        return field_23155.slipperiness;
    }

    /** getTranslationKey: "block.namespace.path" */
    public String method_9539() {
        return class_7923.field_41175.method_10221(this).method_42094("block");
    }

    /** getName */
    public class_5250 method_9518() {
        return class_2561.method_43471(method_9539());
    }

    /** asItem: the item registered for this block, air when none */
    @Override
    public class_1792 method_8389() {
        return class_1792.field_8003.getOrDefault(this, class_1802.field_8162);
    }

    @Override
    protected class_2248 method_26160() {
        return this;
    }

    /** dropStack(world, pos, stack): spawns the stack as an item entity at the block centre */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (world.method_8608() || stack.method_7960()) {
            return;
        }
        // The stack drops at a fixed spot, with no random offset and no check of the tile-drop
        // game rule, unlike Minecraft.
        class_243 c = class_243.method_24953(pos);
        class_1542 item = new class_1542(world, c.field_1352, c.field_1351 - 0.125, c.field_1350, stack);
        item.method_6988();
        world.method_8649(item);
    }

    /** getPlacementState(context) */
    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    /** onBreak(world, pos, state, player): returns the state that was broken */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // This only returns the state. Minecraft's onBreak also spawns break particles and emits a
        // block-destroy game event.
        return state;
    }

    /** onPlaced(world, pos, state, placer, stack) */
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
    }

    /** onBroken(world, pos, state) */
    public void method_9585(class_1936 world, class_2338 pos, class_2680 state) {
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_29113(this).map(k -> k.method_29177().toString()).orElse("unregistered") + "}";
    }

    /** getDroppedStacks(state, world, pos, blockEntity): what the block's own drop method gives at that place */
    public static java.util.List<class_1799> method_9562(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity) {
        // The block entity argument is ignored and no tool is put into the loot context, unlike
        // Minecraft.
        return state.method_26204().method_9560(state, new class_8567.class_8568(world).method_51874(class_181.field_24424, class_243.method_24953(pos)));
    }

    /** afterBreak(world, player, pos, state, blockEntity, tool): the player tires by 0.005, then the block drops */
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
        // No mined statistic is counted and the tool never reaches the drops, unlike Minecraft.
        player.method_7322(0.005F);
        method_9610(state, world, pos, blockEntity);
    }

    /** createCuboidShape(x1, y1, z1, x2, y2, z2), in sixteenths of a block */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    /** getPickStack(world, pos, state): the block's own item */
    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state) {
        return new class_1799(method_8389());
    }

    /** randomDisplayTick(state, world, pos, random): client effects; none by default */
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    /** dropStacks(state, world, pos, blockEntity): drops what the block drops, on the server */
    public static void method_9610(class_2680 state, class_1936 world, class_2338 pos, class_2586 blockEntity) {
        if (world instanceof class_3218 server) {
            for (class_1799 stack : method_9562(state, server, pos, blockEntity)) {
                method_9577(server, pos, stack);
            }
        }
    }

    /** getStateWithProperties(state): the default state with every property the given state shares copied over */
    public final class_2680 method_34725(class_2680 state) {
        class_2680 result = method_9564();
        for (class_2769<?> property : state.method_28501()) {
            if (result.method_28498(property)) {
                result = copyProperty(state, result, property);
            }
        }
        return result;
    }

    private static <T extends Comparable<T>> class_2680 copyProperty(class_2680 from, class_2680 to, class_2769<T> property) {
        return to.method_11657(property, from.method_11654(property));
    }

    /** shouldDrawSide(state, world, pos, side, otherPos): a side is drawn unless the neighbour is a full solid block. */
    public static boolean method_9607(class_2680 state, class_1922 world, class_2338 pos, class_2350 side, class_2338 otherPos) {
        class_2680 other = world.method_8320(otherPos);
        // A neighbour of the same block always hides the side and no face shapes are compared,
        // unlike Minecraft, which culls by occlusion shapes. So two slabs of one block never show
        // the face between them here.
        return other.method_26215() || !other.method_26227().method_15769() || other.method_26204() != state.method_26204()
                && !other.method_26212(world, otherPos);
    }
}
