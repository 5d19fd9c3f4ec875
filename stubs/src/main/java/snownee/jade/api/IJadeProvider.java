package snownee.jade.api;

import net.minecraft.class_2960;

/** Stand-in for Jade's IJadeProvider: a provider's id and its place among the others. */
public interface IJadeProvider {
    class_2960 getUid();

    default int getDefaultPriority() {
        return 0;
    }
}
