package net.minecraft;

/** Stand-in for Minecraft's OcelotEntity (class_3701): an ocelot. */
public class class_3701 extends class_1429 {
    public class_3701(class_1299<? extends class_3701> type, class_1937 world) {
        super(type, world);
    }

    private boolean trusting;

    /** interactMob: as any animal */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Feeding builds no trust here; in Minecraft, feeding can make an ocelot trusting.
        return super.method_5992(player, hand);
    }

    /** isBreedingItem: the #ocelot_food items */
    @Override
    public boolean method_6481(class_1799 stack) {
        return stack.method_31573(class_3489.field_49948);
    }

    /** mobTick */
    @Override
    protected void method_5958() {
        super.method_5958();
    }

    /** isTrusting */
    private boolean method_16099() {
        return trusting;
    }

    /** setTrusting */
    private void method_16102(boolean trusting) {
        this.trusting = trusting;
    }
}
