package net.minecraft;

/** Stand-in for Minecraft's AbstractHorseEntity (class_1496): a horse-like rideable animal. */
public abstract class class_1496 extends class_1429 {
    protected class_1496(class_1299<? extends class_1496> type, class_1937 world) {
        super(type, world);
    }

    private boolean tame;

    /** isTame */
    public boolean method_6727() {
        return tame;
    }

    /** initGoals: a horse follows a player holding a golden carrot */
    @Override
    protected void method_5959() {
        super.method_5959();
        field_6201.method_6277(4, new class_1391(this, 1.25, stack -> stack.method_31574(class_1802.field_8071), false));
    }

    /** isBreedingItem: the horse kinds' own breeding items */
    @Override
    public boolean method_6481(class_1799 stack) {
        return super.method_6481(stack);
    }

    /** interactMob: an item the horse takes as food is eaten (receiveFood) and used up unless in creative */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 held = player.method_5998(hand);
        if (!held.method_7960() && method_6481(held)) {
            if (method_6742(player, held)) {
                held.method_57008(1, player);
            }
            return class_1269.method_29236(method_37908().method_8608());
        }
        return super.method_5992(player, hand);
    }

    /** receiveFood(player, stack): whether the food did anything (no plain food is known here) */
    protected boolean method_6742(class_1657 player, class_1799 stack) {
        return false;
    }

    private int temper;

    /** getTemper */
    public int method_6729() {
        return temper;
    }

    /** getMaxTemper */
    public int method_6755() {
        return 100;
    }

    /** addTemper(difference): the new temper, kept within 0..max */
    public int method_6745(int difference) {
        temper = Math.max(0, Math.min(method_6755(), temper + difference));
        return temper;
    }
}
