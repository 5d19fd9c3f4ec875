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

    /** createBlockEntity */
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_3924(pos, state);
    }
}
