package net.minecraft;

/** Stand-in for Minecraft's AbstractFurnaceBlockEntity (class_2609): only the furnace fuel test is used here. */
public abstract class class_2609 extends class_2586 {
    protected class_2609(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    /** canUseAsFuel(stack): vanilla coal, charcoal, blaze rods, lava buckets, sticks, planks, logs, wood and saplings, by id */
    public static boolean method_11195(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        // A fixed id list here; Minecraft's test uses its fuel map, which holds many more items.
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        if (id == null || !class_2960.field_33381.equals(id.method_12836())) {
            return false;
        }
        String path = id.method_12832();
        return path.equals("coal") || path.equals("charcoal") || path.equals("coal_block") || path.equals("blaze_rod")
                || path.equals("lava_bucket") || path.equals("stick") || path.endsWith("_planks") || path.endsWith("_log")
                || path.endsWith("_wood") || path.endsWith("_sapling");
    }
}
