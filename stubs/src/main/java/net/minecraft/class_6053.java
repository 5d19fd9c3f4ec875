package net.minecraft;

/** Stand-in for Minecraft's GoatEntity (class_6053): a goat. */
public class class_6053 extends class_1429 {
    public class_6053(class_1299<? extends class_6053> type, class_1937 world) {
        super(type, world);
    }

    /** isBreedingItem: wheat */
    @Override
    public boolean method_6481(class_1799 stack) {
        return stack.method_31574(class_1802.field_8861);
    }

    /** interactMob: a bucket milks an adult goat */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 held = player.method_5998(hand);
        if (held.method_31574(class_1802.field_8550) && !method_6109()) {
            // No milking sound here, unlike the game's goat.
            player.method_6122(hand, class_5328.method_30012(held, player, new class_1799(class_1802.field_8103)));
            return class_1269.method_29236(method_37908().method_8608());
        }
        return super.method_5992(player, hand);
    }
}
