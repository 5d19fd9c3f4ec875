package net.minecraft;

/** Stand-in for Minecraft's ArmadilloEntity (class_9069): an animal that rolls up when scared. */
public class class_9069 extends class_1429 {
    /** Whether the armadillo is rolled up. */
    protected boolean rolledUp;

    public class_9069(class_1299<? extends class_9069> type, class_1937 world) {
        super(type, world);
    }

    /** nextScuteShedCooldown: ticks until the armadillo sheds a scute by itself */
    private int field_47787 = 6000 + method_59922().method_43048(6000);

    /** mobTick: the scute timer counts down; at 0 a scute drops and the timer starts again */
    @Override
    protected void method_5958() {
        super.method_5958();
        if (!method_6109() && --field_47787 <= 0) {
            method_5775(new class_1799(class_1802.field_47830));
            field_47787 = 6000 + method_59922().method_43048(6000);
        }
    }

    /** isBreedingItem: spider eyes */
    @Override
    public boolean method_6481(class_1799 stack) {
        return stack.method_31574(class_1802.field_8680);
    }

    /** interactMob: a brush brushes a scute off */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (player.method_5998(hand).method_31574(class_1802.field_42716)) {
            // The brush takes no damage, and a failed brushing passes; Minecraft damages the brush
            // and otherwise falls through to the usual interaction.
            return method_55716() ? class_1269.method_29236(method_37908().method_8608()) : class_1269.field_5811;
        }
        return super.method_5992(player, hand);
    }

    /** brushOffScute: a scute drops; true when brushing did something */
    public boolean method_55716() {
        if (method_6109()) {
            return false;
        }
        method_5775(new class_1799(class_1802.field_47830));
        return true;
    }

    /** isRolledUp: true while rolled up */
    public boolean method_55723() {
        return rolledUp;
    }
}
