package net.minecraft;

/** Stand-in for Minecraft's CampfireBlockEntity (class_3924). */
public class class_3924 extends class_2586 {
    public class_3924(class_2338 pos, class_2680 state) {
        super(class_2591.field_17380, pos, state);
    }

    /** the four items cooking on the fire, saved with the block entity */
    private final class_2371<class_1799> itemsBeingCooked = class_2371.method_10213(4, class_1799.field_8037);

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        class_1262.method_5426(nbt, itemsBeingCooked, registries);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        class_1262.method_5429(nbt, itemsBeingCooked, registries);
    }
}
