package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's DesertTempleGenerator (class_3346): the desert pyramid piece, plainly a
 * sand cellar below a chest room with a terracotta floor, a trap plate and four chests.
 */
public class class_3346 extends class_3418 {
    private static final class_3773 TYPE = new class_3773() {
    };
    private final List<class_2338> potentialSuspiciousSandPositions = new ArrayList<>();

    public class_3346(class_3773 type, class_2487 nbt) {
        super(type, nbt);
    }

    /** A pyramid 21 wide and 15 high at x, 64, z, facing a random horizontal direction. */
    public class_3346(class_5819 random, int x, int z) {
        super(TYPE, x, 64, z, 21, 15, 21, class_2350.class_2353.field_11062.method_10183(random));
    }

    /** getPotentialSuspiciousSandPositions: the spots recorded while the piece generated. */
    public List<class_2338> method_49265() {
        return potentialSuspiciousSandPositions;
    }

    /** generate: the cellar's sand (each spot recorded once), the chest room and its four chests */
    @Override
    public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random,
            class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {
        // The ground height is taken as the box's own minimum y, with no terrain lookup; the game
        // first settles the piece onto the terrain around it.
        if (field_15241 < 0) field_15241 = field_15315.method_35416();
        class_2680 sand = class_2246.field_10102.method_9564();
        class_2680 air = class_2246.field_10124.method_9564();
        boolean record = potentialSuspiciousSandPositions.isEmpty();
        for (int x = 5; x <= 15; x++) {
            for (int z = 5; z <= 12; z++) {
                method_14917(world, sand, x, -14, z, chunkBox);
                if (record) potentialSuspiciousSandPositions.add(method_33781(x, -14, z).method_10062());
            }
        }
        method_14940(world, chunkBox, 7, -12, 7, 13, -9, 13, sand, air, false);
        method_14917(world, class_2246.field_10184.method_9564(), 10, -12, 10, chunkBox);
        for (class_2350 side : class_2350.class_2353.field_11062) {
            method_14917(world, class_2246.field_10409.method_9564(), 10 + side.method_10148(), -12, 10 + side.method_10165(), chunkBox);
        }
        method_14917(world, class_2246.field_10158.method_9564(), 10, -11, 10, chunkBox);
        for (int[] chest : new int[][] {{12, -11, 10}, {8, -11, 10}, {10, -11, 12}, {10, -11, 8}}) {
            // These are plain chests with no loot; the game fills the pyramid's four chests from
            // its loot table.
            method_14917(world, class_2246.field_10034.method_9564(), chest[0], chest[1], chest[2], chunkBox);
        }
    }
}
