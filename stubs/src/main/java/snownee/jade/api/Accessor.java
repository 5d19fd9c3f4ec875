package snownee.jade.api;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

/** Stand-in for Jade's Accessor: what is looked at, by whom, in which level, with the server's data for it. */
public interface Accessor<T> {
    class_1937 getLevel();

    class_1657 getPlayer();

    /** The data the server providers wrote for this target. */
    class_2487 getServerData();

    T getHitResult();
}
