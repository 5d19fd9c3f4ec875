package net.minecraft;

/** Stand-in for Minecraft's FishingBobberEntity (class_1536): a cast bobber and the player who cast it. */
public class class_1536 extends class_1676 {
    private class_1657 owner;

    public class_1536(class_1299<? extends class_1536> type, class_1937 world) {
        super(type, world);
    }

    public class_1536(class_1657 thrower, class_1937 world, int luckBonus, int waitTimeReductionTicks) {
        // Luck and wait reduction are ignored here; Minecraft keeps them for the catch.
        this(class_1299.field_6103, world);
        this.owner = thrower;
        method_5808(thrower.method_23317(), thrower.method_23318(), thrower.method_23321(), thrower.method_36454(), 0f);
    }

    /** getPlayerOwner */
    public class_1657 method_6947() {
        return owner;
    }
}
