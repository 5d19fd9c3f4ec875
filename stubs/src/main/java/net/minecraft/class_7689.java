package net.minecraft;

/** Stand-in for Minecraft's CamelEntity (class_7689): a camel. */
public class class_7689 extends class_1496 {
    public class_7689(class_1299<? extends class_7689> type, class_1937 world) {
        super(type, world);
    }

    /** isBreedingItem: camel food (cactus) */
    @Override
    public boolean method_6481(class_1799 stack) {
        return stack.method_31574(class_1802.field_17520);
    }

    /**
     * A plain field here; the game reads sitting from its tracked last-pose tick.
     */
    private boolean sitting;

    /** isSitting */
    public boolean method_45350() {
        return sitting;
    }

    /** startStanding: gets up */
    public void method_45353() {
        sitting = false;
    }

    /** Stand-in only: sits the camel down. */
    public void sitDown() {
        sitting = true;
    }
}
