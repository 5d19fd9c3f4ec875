package net.minecraft;

import com.mojang.serialization.Codec;

/**
 * Stand-in for Minecraft's DungeonFeature (class_3103): a monster room on solid ground, plainly a
 * cobblestone box round the origin, hollow, with two chests against its walls (the stand-in has no
 * spawner block).
 */
public class class_3103 extends class_3031<class_3111> {
    public class_3103(Codec<class_3111> configCodec) {
        super(configCodec);
    }

    /** generate(context): the room, when the block below the origin is solid */
    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();
        class_5819 random = context.method_33654();
        if (!world.method_8320(origin.method_10074()).method_26212(world, origin.method_10074())) {
            return false;
        }
        for (int dx = -3; dx <= 3; dx++) {
            for (int dy = -1; dy <= 4; dy++) {
                for (int dz = -3; dz <= 3; dz++) {
                    boolean wall = Math.abs(dx) == 3 || Math.abs(dz) == 3 || dy == -1 || dy == 4;
                    world.method_8652(origin.method_10069(dx, dy, dz),
                            (wall ? class_2246.field_10445 : class_2246.field_10124).method_9564(), 2);
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            int along = random.method_43048(5) - 2;
            int side = random.method_43048(2) == 0 ? -2 : 2;
            world.method_8652(i == 0 ? origin.method_10069(along, 0, side) : origin.method_10069(side, 0, along),
                    class_2246.field_10034.method_9564(), 2);
        }
        return true;
    }
}
