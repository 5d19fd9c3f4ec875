package net.fabricmc.fabric.impl.registry.sync;

import net.minecraft.class_2378;
import net.minecraft.class_7923;

/** Stand-in for Fabric API's RegistrySyncManager: restores the local raw ids of the remapped registries. */
public final class RegistrySyncManager {
    private RegistrySyncManager() {}

    /** Unmaps every registry of the root registry that can be remapped. */
    public static void unmap() throws RemapException {
        for (class_2378<?> registry : class_7923.field_41167) {
            if (registry instanceof RemappableRegistry remappable) {
                remappable.unmap(class_7923.field_41167.method_10221(registry).toString());
            }
        }
    }
}
