/*
 * Builds a dungeon room in one pass over the world; unlike the game, which makes floor blocks
 * mossy cobblestone at random, every wall and floor block here is plain cobblestone.
 */
package net.minecraft;

import com.mojang.serialization.Codec;

/**
 * Stand-in for Minecraft's DungeonFeature (class_3103): a monster room of the game's plain shape round the
 * origin, 3 or 5 blocks wide inside each way and 4 high, where its floor and ceiling are solid (the plain
 * terrain has no caves, so the openings the game counts in its walls are not asked): cobblestone walls and
 * floor, up to two chests against a wall looted from {@code chests/simple_dungeon}, a spawner at the origin.
 */
public class class_3103 extends class_3031<class_3111> {
    public class_3103(Codec<class_3111> configCodec) {
        super(configCodec);
    }

    /** generate(context): the room, when its floor and ceiling are solid all over */
    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();
        class_5819 random = context.method_33654();
        int rx = random.method_43048(2) + 2;
        int rz = random.method_43048(2) + 2;
        for (int dx = -rx - 1; dx <= rx + 1; dx++) {
            for (int dz = -rz - 1; dz <= rz + 1; dz++) {
                for (int dy : new int[] {-1, 4}) {
                    if (!world.method_8320(origin.method_10069(dx, dy, dz)).method_51367()) return false;
                }
            }
        }
        for (int dx = -rx - 1; dx <= rx + 1; dx++) {
            for (int dy = 3; dy >= -1; dy--) {
                for (int dz = -rz - 1; dz <= rz + 1; dz++) {
                    class_2338 pos = origin.method_10069(dx, dy, dz);
                    class_2680 state = world.method_8320(pos);
                    if (Math.abs(dx) <= rx && Math.abs(dz) <= rz && dy != -1) {
                        if (!state.method_27852(class_2246.field_10034) && !state.method_27852(class_2246.field_10260)) {
                            world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                        }
                    } else if (pos.method_10264() >= world.method_31607() && !world.method_8320(pos.method_10074()).method_51367()) {
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                    } else if (state.method_51367() && !state.method_27852(class_2246.field_10034)) {
                        world.method_8652(pos, class_2246.field_10445.method_9564(), 2);
                    }
                }
            }
        }
        for (int chest = 0; chest < 2; chest++) {
            for (int tries = 0; tries < 3; tries++) {
                class_2338 pos = origin.method_10069(random.method_43048(rx * 2 + 1) - rx, 0, random.method_43048(rz * 2 + 1) - rz);
                if (!world.method_8320(pos).method_26215()) continue;
                java.util.List<class_2350> walls = class_2350.class_2353.field_11062.method_29716()
                        .filter(side -> world.method_8320(pos.method_10093(side)).method_51367()).toList();
                if (walls.size() == 1) {
                    world.method_8652(pos, class_2246.field_10034.method_9564()
                            .method_11657(class_2281.field_10768, walls.get(0).method_10153()), 2);
                    if (world.method_8321(pos) instanceof class_2621 container) {
                        container.method_54867(class_39.field_356, random.method_43055());
                    }
                    break;
                }
            }
        }
        // The spawner's mob type is never set here, unlike the game, which gives it a random one
        // of skeleton, zombie or spider.
        world.method_8652(origin, class_2246.field_10260.method_9564(), 2);
        return true;
    }
}
