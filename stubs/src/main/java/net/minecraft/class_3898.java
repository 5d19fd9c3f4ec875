package net.minecraft;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Minecraft's ThreadedAnvilChunkStorage (class_3898): here only its entity trackers,
 * which decide each server tick which players an entity is sent to.
 */
public class class_3898 {
    private final class_3218 world;
    private final Map<class_1297, class_3208> trackers = new LinkedHashMap<>();

    public class_3898(class_3218 world) {
        this.world = world;
    }

    /** Stand-in only: a tracker for each entity of the world, each updated for every player (done once a tick). */
    public void updateTrackers() {
        trackers.keySet().removeIf(class_1297::method_31481);
        for (class_1297 entity : world.method_27909()) {
            class_3208 tracker = trackers.computeIfAbsent(entity, class_3208::new);
            for (class_3222 player : world.method_18456()) {
                tracker.method_18736(player);
            }
        }
    }

    /** Stand-in only: the players the entity is sent to (none before its first tracked tick). */
    public Set<class_3222> watchers(class_1297 entity) {
        class_3208 tracker = trackers.get(entity);
        return tracker == null ? Set.of() : Set.copyOf(tracker.listeners);
    }

    /** Stand-in for ThreadedAnvilChunkStorage.EntityTracker (class_3208): one tracked entity and who sees it. */
    public class class_3208 {
        /** entity */
        final class_1297 field_18247;
        private final Set<class_3222> listeners = new LinkedHashSet<>();

        class_3208(class_1297 entity) {
            this.field_18247 = entity;
        }

        /** getMaxTrackDistance: 80 blocks, the entity types' default range */
        private int method_22844() {
            // The range is fixed for every entity; Minecraft uses each entity type's range, its
            // passengers' ranges and the view distance.
            return 80;
        }

        /** updateTrackedStatus(player): watched while the player is within the range on both horizontal axes */
        public void method_18736(class_3222 player) {
            int range = method_22844();
            // This checks a square on x and z; Minecraft compares squared horizontal distance, a
            // circle, and also needs the chunk tracked by the player.
            if (player != field_18247 && Math.abs(player.method_23317() - field_18247.method_23317()) <= range
                    && Math.abs(player.method_23321() - field_18247.method_23321()) <= range) {
                listeners.add(player);
            } else {
                listeners.remove(player);
            }
        }
    }
}
