package net.minecraft;

/** Stand-in for Minecraft's CampfireBlock (class_3922): a campfire with lit/signal/waterlogged flags and a block entity. */
public class class_3922 extends class_2248 implements class_2343 {
    /** LIT */
    public static final class_2746 field_17352 = class_2741.field_12548;
    /** SIGNAL_FIRE */
    public static final class_2746 field_17353 = class_2741.field_17394;
    /** WATERLOGGED */
    public static final class_2746 field_17354 = class_2741.field_12508;
    /** FACING */
    public static final class_2753 field_17564 = class_2741.field_12481;

    private final boolean emitsParticles;
    private final int fireDamage;

    /**
     * fireDamage and emitsParticles are stored, but no entity-burning or particle code here reads
     * them, unlike Minecraft.
     */
    public class_3922(boolean emitsParticles, int fireDamage, class_4970.class_2251 settings) {
        super(settings);
        this.emitsParticles = emitsParticles;
        this.fireDamage = fireDamage;
        method_9590(method_9595().method_11664().method_11657(field_17352, true).method_11657(field_17353, false)
                .method_11657(field_17354, false).method_11657(field_17564, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_17352, field_17353, field_17354, field_17564);
        // self_sustainable (loaded in this host) gives campfires its fuel state
        builder.method_11667(org.btwr.self_sustainable.block.interfaces.IVariableCampfireBlock.FUEL_STATE);
    }

    /** createBlockEntity: self_sustainable, while loaded, gives the campfire its own block entity */
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return this == class_2246.field_17350 && net.fabricmc.loader.api.FabricLoader.getInstance().isModLoaded("self_sustainable")
                ? new org.btwr.self_sustainable.block.entity.VariableCampfireBE(pos, state) : new class_3924(pos, state);
    }

    /** getTicker: a lit campfire cooks on the server */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Client and unlit campfires get no ticker here; Minecraft ticks particles on the client
        // and winds cooking back when the fire is unlit.
        return world.method_8608() || !state.method_11654(field_17352) ? null
                : (class_5558<T>) (class_5558<class_3924>) class_3924::litServerTick;
    }

    /** onUseWithItem: an item a campfire recipe cooks is put on the fire */
    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_1268 hand, class_3965 hit) {
        if (!(world.method_8321(pos) instanceof class_3924 campfire)) return class_9062.field_47731;
        class_1799 placed = player.method_31549().field_7477 ? stack.method_7972() : stack;
        // No interaction stat is counted, unlike Minecraft.
        return !world.method_8608() && campfire.addItem(placed) ? class_9062.field_47728 : class_9062.field_47731;
    }
}
