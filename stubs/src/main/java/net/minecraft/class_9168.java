package net.minecraft;

/** Stand-in for Minecraft's SpawnLocation (class_9168): where a mob type may spawn. */
public interface class_9168 {

    /** isSpawnPositionOk(world, pos, entityType) */
    default boolean method_56557(class_4538 world, class_2338 pos, class_1299<?> entityType) {
        // Always true; abstract in Minecraft.
        return true;
    }
}
