package net.minecraft;

/** Stand-in for Minecraft's ChestBlockEntity (class_2595): 27 item slots. */
public class class_2595 extends class_2621 {
    private final class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);

    public class_2595(class_2338 pos, class_2680 state) {
        super(class_2591.field_11914, pos, state);
    }

    /** size */
    public int method_5439() {
        return inventory.size();
    }

    /** getStack */
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        method_5431();
    }
}
