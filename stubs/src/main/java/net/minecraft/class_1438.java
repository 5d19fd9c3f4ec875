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
        // The game also shears a mooshroom with shears, and can give suspicious stew from a brown
        // one; here a bowl always gives plain stew, with no sound.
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

    private class_4053 variant = class_4053.field_18109;

    /** getVariant */
    public class_4053 method_47847() {
        return variant;
    }

    /** Sets the variant (stand-in setter). */
    public void setVariant(class_4053 variant) {
        this.variant = variant;
    }

    /** Stand-in for MooshroomEntity.Type (class_4053): red or brown. */
    public enum class_4053 implements class_3542 {
        /** RED */
        field_18109("red"),
        /** BROWN */
        field_18110("brown");

        private final String name;

        class_4053(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return name;
        }
    }
}
