package net.minecraft;

/** Stand-in for Minecraft's MooshroomEntity (class_1438): a mushroom cow. */
public class class_1438 extends class_1430 {
    public class_1438(class_1299<? extends class_1438> type, class_1937 world) {
        super(type, world);
    }

    /** interactMob: an adult fills a held bowl with mushroom stew */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 held = player.method_5998(hand);
        if (!held.method_31574(class_1802.field_8428) || method_6109()) {
            return super.method_5992(player, hand);
        }
        if (!method_37908().method_8608()) {
            class_1799 stew = new class_1799(class_1802.field_8208);
            held.method_7934(1);
            if (held.method_7960()) {
                player.method_6122(hand, stew);
            } else if (!player.method_31548().method_7394(stew)) {
                player.method_7328(stew, false);
            }
        }
        return class_1269.method_29236(method_37908().method_8608());
    }
}
