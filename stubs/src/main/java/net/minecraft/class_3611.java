package net.minecraft;

/** Stand-in for Minecraft's Fluid (class_3611): a kind of fluid with its states (one per property combination) and a default one. */
public class class_3611 {
    /** stateManager */
    protected final class_2689<class_3611, class_3610> field_15904;
    private class_3610 defaultState;

    public class_3611() {
        class_2689.class_2690<class_3611, class_3610> builder = new class_2689.class_2690<>(this);
        method_15775(builder);
        this.field_15904 = builder.method_11668(class_3611::method_15785, class_3610::new);
        this.defaultState = field_15904.method_11664();
    }

    /** appendProperties(builder): none for a plain fluid */
    protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
    }

    /** setDefaultState */
    protected final void method_15781(class_3610 state) {
        this.defaultState = state;
    }

    /** getStateManager */
    public class_2689<class_3611, class_3610> method_15783() {
        return field_15904;
    }

    /** isStill(state): a plain non-empty fluid is always a source */
    public boolean method_15793(class_3610 state) {
        return this != class_3612.field_15906;
    }

    /** getLevel(state): 8 for a source, 0 for the empty fluid */
    public int method_15779(class_3610 state) {
        return method_15793(state) ? 8 : 0;
    }

    /** toBlockState(state): air unless the fluid places a block */
    protected class_2680 method_15790(class_3610 state) {
        return class_2246.field_10124.method_9564();
    }

    /** matchesType(fluid) */
    public boolean method_15780(class_3611 fluid) {
        return fluid == this;
    }

    /** getBucketItem: none */
    public class_1792 method_15774() {
        return class_1802.field_8162;
    }

    /** getTickRate(world) */
    public int method_15789(class_4538 world) {
        // The empty fluid is a plain instance of this class, so it gives tick rate 5, blast
        // resistance 100 and no replacement, unlike Minecraft's EmptyFluid, which gives 0, 0 and
        // true.
        return 5;
    }

    /** getBlastResistance */
    protected float method_15784() {
        return 100.0F;
    }

    /** canBeReplacedWith(state, world, pos, fluid, direction) */
    protected boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) {
        return false;
    }

    /** getDefaultState */
    public final class_3610 method_15785() {
        return defaultState;
    }
}
