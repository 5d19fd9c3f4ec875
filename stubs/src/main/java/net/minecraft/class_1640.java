package net.minecraft;

/** Stand-in for Minecraft's WitchEntity (class_1640): a witch. */
public class class_1640 extends class_3763 {
    public class_1640(class_1299<? extends class_1640> type, class_1937 world) {
        super(type, world);
    }
}
