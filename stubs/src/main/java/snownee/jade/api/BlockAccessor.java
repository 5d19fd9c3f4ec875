package snownee.jade.api;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

/** Stand-in for Jade's BlockAccessor: a looked-at block. */
public interface BlockAccessor extends Accessor<class_3965> {
    class_2680 getBlockState();

    default class_2248 getBlock() {
        return getBlockState().method_26204();
    }

    /** The block entity, or null. */
    class_2586 getBlockEntity();

    class_2338 getPosition();
}
