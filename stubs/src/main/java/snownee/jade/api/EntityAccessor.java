package snownee.jade.api;

import net.minecraft.class_1297;
import net.minecraft.class_3966;

/** Stand-in for Jade's EntityAccessor: a looked-at entity. */
public interface EntityAccessor extends Accessor<class_3966> {
    class_1297 getEntity();
}
