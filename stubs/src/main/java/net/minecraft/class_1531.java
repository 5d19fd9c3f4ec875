package net.minecraft;

/** Stand-in for Minecraft's ArmorStandEntity (class_1531): an armor stand holding equipment. */
public class class_1531 extends class_1309 {
    private static final class_1304[] ARMOR = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169};
    private static final class_1304[] HANDS = {class_1304.field_6173, class_1304.field_6171};

    public class_1531(class_1299<? extends class_1531> type, class_1937 world) {
        super(type, world);
    }

    /** writeCustomDataToNbt: the worn items ("ArmorItems", feet to head) and held ones ("HandItems", main then off hand) */
    @Override
    protected void method_5652(class_2487 nbt) {
        // Only equipment is saved here; Minecraft's armor stand also saves its pose, size, arms,
        // base plate, marker and invisibility flags, and its disabled slots.
        super.method_5652(nbt);
        nbt.method_10566("ArmorItems", write(ARMOR));
        nbt.method_10566("HandItems", write(HANDS));
    }

    /** readCustomDataFromNbt: the worn and held items back into their slots (an empty entry leaves the slot empty) */
    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        read(nbt.method_10554("ArmorItems", class_2520.field_33260), ARMOR);
        read(nbt.method_10554("HandItems", class_2520.field_33260), HANDS);
    }

    private class_2499 write(class_1304[] slots) {
        class_2499 list = new class_2499();
        for (class_1304 slot : slots) {
            class_1799 stack = method_6118(slot);
            list.add(stack.method_7960() ? new class_2487() : stack.method_57358(method_37908().method_30349()));
        }
        return list;
    }

    private void read(class_2499 list, class_1304[] slots) {
        for (int i = 0; i < Math.min(list.size(), slots.length); i++) {
            method_5673(slots[i], class_1799.method_57359(method_37908().method_30349(), list.method_10602(i)).orElse(class_1799.field_8037));
        }
    }
}
