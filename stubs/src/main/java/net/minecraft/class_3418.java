package net.minecraft;

/**
 * Stand-in for Minecraft's ShiftableStructurePiece (class_3418): a piece that settles to the ground
 * height (with no terrain here, where its box lies).
 */
public abstract class class_3418 extends class_3443 {
    /** hPos: the ground height found, or -1 before it is found. */
    protected int field_15241 = -1;

    /** A piece of the given size at x, y, z, facing the orientation. */
    protected class_3418(class_3773 type, int x, int y, int z, int width, int height, int depth, class_2350 orientation) {
        // Width always runs along x and depth along z; the game swaps the two for east or west
        // facings.
        super(type, 0, new class_3341(x, y, z, x + width - 1, y + height - 1, z + depth - 1));
        method_14926(orientation);
    }

    protected class_3418(class_3773 type, class_2487 nbt) {
        super(type, nbt);
        if (nbt.method_10545("HPos")) {
            field_15241 = nbt.method_10550("HPos");
        }
    }
}
