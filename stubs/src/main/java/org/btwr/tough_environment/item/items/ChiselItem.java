package org.btwr.tough_environment.item.items;

import net.minecraft.class_1792;
import net.minecraft.class_1832;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

/** Stand-in for Tough Environment's ChiselItem: a tool of some tier whose tool component mines chiselable blocks. */
public class ChiselItem extends class_1792 {
    /** the blocks a chisel mines (stand-in tag id) */
    public static final class_6862<net.minecraft.class_2248> MINEABLE =
            class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("tough_environment", "mineable/chisel"));
    public ChiselItem(class_1832 material, class_1792.class_1793 settings) {
        super(settings.method_7895(material.method_8025()).method_57349(class_9334.field_50077, material.method_58418(MINEABLE)));
    }
}
