/*
 * register adds one unload listener, and summon does the spawning separately, so it can also be
 * called on its own for any entity. The new enderman takes the eye's coordinates and yaw with zero
 * pitch and is added to the same server level the eye left.
 */
package ixveren.java.ender;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1672;
import net.minecraft.class_3218;

/**
 * A thrown eye of ender summons an enderman where its flight ends: when the eye entity leaves the
 * world, an enderman appears at its last position.
 */
public final class EnderEyeSummon {

    private EnderEyeSummon() {}

    public static void register() {
        ServerEntityEvents.ENTITY_UNLOAD.register((entity, level) -> {
            // Only an eye that was removed (its flight ended), not one in a chunk being unloaded.
            class_1297.class_5529 reason = entity.method_35049();
            if (entity instanceof class_1672 && reason != null && reason.method_31486()) {
                summon(level, entity);
            }
        });
    }

    /** Spawns an enderman at the entity's position; returns it, or null if none could be made. */
    public static class_1297 summon(class_3218 level, class_1297 at) {
        class_1297 enderman = class_1299.field_6091.method_5883(level);
        // If the entity type's factory gives null, this returns null and nothing is spawned.
        if (enderman == null) return null;
        enderman.method_5808(at.method_23317(), at.method_23318(), at.method_23321(), at.method_36454(), 0f);
        level.method_8649(enderman);
        return enderman;
    }
}
