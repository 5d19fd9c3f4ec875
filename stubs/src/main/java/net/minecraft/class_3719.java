package net.minecraft;

/** Stand-in for Minecraft's BarrelBlockEntity (class_3719): 27 item slots. */
public class class_3719 extends class_2621 {
    /** inventory */
    private class_2371<class_1799> field_16410 = class_2371.method_10213(27, class_1799.field_8037);

    public class_3719(class_2338 pos, class_2680 state) {
        super(class_2591.field_16411, pos, state);
    }

    /** size */
    @Override
    public int method_5439() {
        return field_16410.size();
    }

    /** getStack */
    @Override
    public class_1799 method_5438(int slot) {
        return field_16410.get(slot);
    }

    /** setStack */
    @Override
    public void method_5447(int slot, class_1799 stack) {
        field_16410.set(slot, stack);
        method_5431();
    }
}
