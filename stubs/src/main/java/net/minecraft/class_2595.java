package net.minecraft;

/** Stand-in for Minecraft's ChestBlockEntity (class_2595): 27 item slots. */
public class class_2595 extends class_2621 {
    private final class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);

    /**
     * Keeps no viewer count or lid animation, unlike Minecraft's chest.
     */
    public class_2595(class_2338 pos, class_2680 state) {
        super(class_2591.field_11914, pos, state);
    }

    @Override
    protected class_2371<class_1799> method_11282() {
        return inventory;
    }
}
