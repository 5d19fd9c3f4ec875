package net.minecraft;

/**
 * Stand-in for Minecraft's JungleTempleGenerator (class_3348): the jungle temple piece, plainly a
 * cobblestone shell with two chests, a tripwire trap, a lever puzzle and two dispensers.
 */
public class class_3348 extends class_3418 {
    private static final class_3773 TYPE = new class_3773() {
    };

    public class_3348(class_3773 type, class_2487 nbt) {
        super(type, nbt);
    }

    /** A temple 12 wide, 10 high and 15 deep at x, 64, z, facing a random horizontal direction. */
    public class_3348(class_5819 random, int x, int z) {
        super(TYPE, x, 64, z, 12, 10, 15, class_2350.class_2353.field_11062.method_10183(random));
    }

    /** generate: the shell, its trap and puzzle blocks, its dispensers and chests */
    @Override
    public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random,
            class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {
        // The height is the box's minimum y, where the game settles the temple onto the terrain
        // first.
        if (field_15241 < 0) field_15241 = field_15315.method_35416();
        method_14940(world, chunkBox, 0, -4, 0, 11, 4, 14, class_2246.field_10445.method_9564(),
                class_2246.field_10124.method_9564(), false);
        method_14917(world, class_2246.field_10348.method_9564(), 1, -3, 8, chunkBox);
        method_14917(world, class_2246.field_10589.method_9564(), 2, -3, 8, chunkBox);
        method_14917(world, class_2246.field_10348.method_9564(), 3, -3, 8, chunkBox);
        method_14917(world, class_2246.field_10091.method_9564(), 9, -3, 11, chunkBox);
        method_14917(world, class_2246.field_10450.method_9564(), 9, -2, 11, chunkBox);
        method_14917(world, class_2246.field_10363.method_9564(), 5, 3, 10, chunkBox);
        method_14917(world, class_2246.field_10615.method_9564(), 6, 3, 10, chunkBox);
        // There is no loot table, and this stub places no dispenser; the game puts two loot-filled
        // dispensers here.
        method_14930(world, chunkBox, random, 3, -2, 1, class_2350.field_11043, null);
        method_14930(world, chunkBox, random, 9, -2, 3, class_2350.field_11039, null);
        method_14917(world, class_2246.field_10034.method_9564(), 8, -3, 3, chunkBox);
        method_14917(world, class_2246.field_10034.method_9564(), 9, -3, 10, chunkBox);
    }
}
