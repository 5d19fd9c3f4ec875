package net.minecraft;

/**
 * Stand-in for Minecraft's DesertPyramidStructure (class_3006): after its pieces are placed, some of
 * the pyramid's recorded cellar spots become suspicious sand with the archaeology loot.
 */
public class class_3006 extends class_3195 {
    /** postPlace: one recorded spot in eight (in the chunk's box) becomes suspicious sand */
    @Override
    public void method_38694(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random,
            class_3341 box, class_1923 chunkPos, class_6624 pieces) {
        for (class_3443 piece : pieces.comp_132()) {
            if (!(piece instanceof class_3346 pyramid)) continue;
            for (class_2338 spot : pyramid.method_49265()) {
                if (!box.method_14662(spot) || random.method_43048(8) != 0) continue;
                world.method_8652(spot, class_2246.field_42728.method_9564(), 2);
                world.method_35230(spot, class_2591.field_42780).ifPresent(be ->
                        be.method_49216(class_39.field_43354, spot.method_10063()));
            }
        }
    }
}
