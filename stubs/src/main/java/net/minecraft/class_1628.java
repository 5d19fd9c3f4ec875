package net.minecraft;

/** Stand-in for Minecraft's SpiderEntity (class_1628): a spider. */
public class class_1628 extends class_1588 {
    public class_1628(class_1299<? extends class_1628> type, class_1937 world) {
        super(type, world);
    }

    /** tick */
    @Override
    public void method_5773() {
        // Unlike Minecraft, this sets no wall-climbing flag.
        super.method_5773();
    }
}
