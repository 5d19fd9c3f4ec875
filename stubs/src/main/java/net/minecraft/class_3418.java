package net.minecraft;

/** Stand-in for Minecraft's ShiftableStructurePiece (class_3418): a piece that settles to the ground height. */
public abstract class class_3418 extends class_3443 {
    /** hPos: the ground height found, or -1 before it is found. */
    protected int field_15241 = -1;

    protected class_3418(class_3773 type, class_2487 nbt) {
        super(type, nbt);
        if (nbt.method_10545("HPos")) {
            field_15241 = nbt.method_10550("HPos");
        }
    }
}
