package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

/** Stand-in for Minecraft's ComposterBlock (class_3962): the table of compostable items and their chance to raise the level. */
public class class_3962 extends class_2248 {
    /** ITEM_TO_LEVEL_INCREASE_CHANCE */
    public static final Object2FloatMap<class_1935> field_17566 = new Object2FloatOpenHashMap<>();

    /**
     * Unlike Minecraft, the compostable map here stays empty.
     */
    public class_3962(class_4970.class_2251 settings) {
        super(settings);
    }
}
