package net.minecraft;

/** Stand-in for Minecraft's RaiderEntity (class_3763): a hostile mob that may belong to a raid. */
public abstract class class_3763 extends class_1588 {
    /** The raid this raider belongs to, or null. */
    protected class_3765 raid;

    protected class_3763(class_1299<? extends class_3763> type, class_1937 world) {
        super(type, world);
    }

    /** getRaid */
    public class_3765 method_16482() {
        return raid;
    }
}
