package net.minecraft;

/** Stand-in for Minecraft's ServerWorldAccess (class_5425): a server-side world view that can name its server world. */
public interface class_5425 extends class_1936 {
    /** toServerWorld */
    class_3218 method_8410();

    /** getLocalDifficulty(pos): that of the server world */
    default class_1266 method_8404(class_2338 pos) {
        return method_8410().method_8404(pos);
    }

    /** spawnEntityAndPassengers */
    default void method_30771(class_1297 entity) {
        // Spawns only this entity; Minecraft also spawns each of its passengers.
        method_8649(entity);
    }
}
