package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's SpawnSettings (class_5483): a biome's mob spawn entries per spawn group. */
public class class_5483 {
    private final Map<class_1311, class_6012<class_1964>> spawners;

    class_5483(Map<class_1311, class_6012<class_1964>> spawners) {
        this.spawners = spawners;
    }

    /** getSpawnEntries(group) */
    public class_6012<class_1964> method_31004(class_1311 spawnGroup) {
        return spawners.getOrDefault(spawnGroup, class_6012.method_34989());
    }

    /** Stand-in for SpawnSettings.SpawnEntry (class_1964): an entity type with a weight and group size. */
    public static class class_1964 extends class_6008.class_6010 {
        /** type */
        public final class_1299<?> field_9389;
        /** minGroupSize */
        public final int field_9387;
        /** maxGroupSize */
        public final int field_9388;

        public class_1964(class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
            super(weight);
            // Stored as given; Minecraft's constructor puts the pig in place of a type whose spawn
            // group is MISC.
            this.field_9389 = type;
            this.field_9387 = minGroupSize;
            this.field_9388 = maxGroupSize;
        }

        @Override
        public String toString() {
            return field_9389 + "*(" + field_9387 + "-" + field_9388 + "):" + method_34979();
        }
    }

    /** Stand-in for SpawnSettings.Builder (class_5496). */
    public static class class_5496 {
        private final Map<class_1311, List<class_1964>> spawners = new EnumMap<>(class_1311.class);

        /** spawn(group, entry) */
        public class_5496 method_31011(class_1311 spawnGroup, class_1964 entry) {
            spawners.computeIfAbsent(spawnGroup, g -> new ArrayList<>()).add(entry);
            return this;
        }

        /** build */
        public class_5483 method_31007() {
            Map<class_1311, class_6012<class_1964>> pools = new EnumMap<>(class_1311.class);
            spawners.forEach((group, list) -> pools.put(group, class_6012.method_34988(list)));
            return new class_5483(pools);
        }
    }
}
