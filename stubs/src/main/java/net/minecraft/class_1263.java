package net.minecraft;

/** Stand-in for Minecraft's Inventory (class_1263): numbered item slots. */
public interface class_1263 {
    /** setStack */
    void method_5447(int slot, class_1799 stack);

    /** size: the number of slots. */
    int method_5439();

    /** getStack */
    class_1799 method_5438(int slot);

    /** isEmpty: every slot holds an empty stack. */
    default boolean method_5442() {
        for (int i = 0; i < method_5439(); i++) {
            if (!method_5438(i).method_7960()) return false;
        }
        return true;
    }
}
