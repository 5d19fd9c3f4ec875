package net.minecraft;

/** Stand-in for Minecraft's TradedItem (class_9306): an item and count a trade asks for. */
public record class_9306(class_6880<class_1792> comp_2424, int comp_2425, class_1799 comp_2427) {
    public class_9306(class_1935 item, int count) {
        this(item.method_8389().method_40131(), count, new class_1799(item, count));
    }

    public class_9306(class_1935 item) {
        this(item, 1);
    }

    /** itemStack(): a fresh stack of the item and count */
    public class_1799 comp_2427() {
        // Minecraft returns the stored stack itself; this copies.
        return comp_2427.method_7972();
    }

}
