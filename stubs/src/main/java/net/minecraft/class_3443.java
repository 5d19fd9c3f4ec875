package net.minecraft;

/** Stand-in for Minecraft's StructurePiece (class_3443): a piece of a structure with a box and a facing. */
public abstract class class_3443 {
    protected final class_3773 field_16712;
    protected int field_15316;
    protected class_3341 field_15315;
    private class_2350 facing;

    protected class_3443(class_3773 type, int length, class_3341 boundingBox) {
        this.field_16712 = type;
        this.field_15316 = length;
        this.field_15315 = boundingBox;
    }

    /** Reads the chain length ("GD"), the box ("BB", six ints) and the facing ("O", horizontal index or -1). */
    public class_3443(class_3773 type, class_2487 nbt) {
        this(type, nbt.method_10550("GD"), box(nbt.method_10561("BB")));
        int o = nbt.method_10545("O") ? nbt.method_10550("O") : -1;
        method_14926(o < 0 ? null : horizontal(o));
    }

    private static class_3341 box(int[] bb) {
        if (bb.length != 6) {
            throw new IllegalArgumentException("structure piece NBT has no 6-int BB box");
        }
        return new class_3341(bb[0], bb[1], bb[2], bb[3], bb[4], bb[5]);
    }

    private static class_2350 horizontal(int index) {
        switch (index & 3) {
            case 0: return class_2350.field_11035;
            case 1: return class_2350.field_11039;
            case 2: return class_2350.field_11043;
            default: return class_2350.field_11034;
        }
    }

    /** getBoundingBox */
    public class_3341 method_14935() {
        return field_15315;
    }

    /** getFacing */
    public class_2350 method_14934() {
        return facing;
    }

    /** setOrientation */
    public void method_14926(class_2350 orientation) {
        // Only the facing is stored; the game also sets the piece's mirror and rotation from it,
        // and those turn the block states it places.
        this.facing = orientation;
    }

    /** applyXTransform: piece-local x/z to world x for the facing. */
    protected int method_14928(int x, int z) {
        if (facing == null) return x;
        if (facing == class_2350.field_11043 || facing == class_2350.field_11035) return field_15315.method_35415() + x;
        if (facing == class_2350.field_11039) return field_15315.method_35418() - z;
        if (facing == class_2350.field_11034) return field_15315.method_35415() + z;
        return x;
    }

    /** applyYTransform */
    protected int method_14924(int y) {
        return facing == null ? y : y + field_15315.method_35416();
    }

    /** applyZTransform: piece-local x/z to world z for the facing. */
    protected int method_14941(int x, int z) {
        if (facing == null) return z;
        if (facing == class_2350.field_11043) return field_15315.method_35420() - z;
        if (facing == class_2350.field_11035) return field_15315.method_35417() + z;
        if (facing == class_2350.field_11039 || facing == class_2350.field_11034) return field_15315.method_35417() + x;
        return z;
    }

    /** offsetPos: the world position of a piece-local position. */
    protected class_2338.class_2339 method_33781(int x, int y, int z) {
        return new class_2338.class_2339(method_14928(x, z), method_14924(y), method_14941(x, z));
    }

    /** addBlock: sets the state at a piece-local position if it lies inside the box being generated. */
    protected void method_14917(class_5281 world, class_2680 state, int x, int y, int z, class_3341 box) {
        class_2338 pos = method_33781(x, y, z);
        if (box.method_14662(pos)) {
            // The state goes in as given; the game mirrors and rotates it to the facing first,
            // then also schedules fluid ticks and post-processing.
            world.method_8652(pos, state, 2);
        }
    }

    /**
     * generate(world, accessor, generator, random, chunkBox, chunkPos, pivot): places the piece's
     * blocks that lie in the chunk's box (a piece with nothing of its own places nothing)
     */
    public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random,
            class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {
    }

    /** addDispenser(world, box, random, x, y, z, facing, lootTable): the stand-in has no dispenser block, so none is placed */
    protected boolean method_14930(class_5281 world, class_3341 boundingBox, class_5819 random, int x, int y, int z,
            class_2350 facing, class_5321<class_52> lootTable) {
        return false;
    }

    /** getBlockAt: the state at a piece-local position, or air outside the box. */
    protected class_2680 method_14929(class_5281 world, int x, int y, int z, class_3341 box) {
        class_2338 pos = method_33781(x, y, z);
        return box.method_14662(pos) ? world.method_8320(pos) : class_2246.field_10124.method_9564();
    }

    /** fillWithOutline: the outline state on the range's faces, the inside state within. */
    protected void method_14940(class_5281 world, class_3341 box, int minX, int minY, int minZ, int maxX, int maxY,
            int maxZ, class_2680 outline, class_2680 inside, boolean cantReplaceAir) {
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    if (cantReplaceAir && method_14929(world, x, y, z, box).method_26215()) continue;
                    boolean edge = y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ;
                    method_14917(world, edge ? outline : inside, x, y, z, box);
                }
            }
        }
    }
}
