package snownee.jade.api;

import net.minecraft.class_2487;

/** Stand-in for Jade's IServerDataProvider: writes server-side data for a looked-at target. */
public interface IServerDataProvider<T extends Accessor<?>> extends IJadeProvider {
    void appendServerData(class_2487 data, T accessor);

    default boolean shouldRequestData(T accessor) {
        return true;
    }
}
