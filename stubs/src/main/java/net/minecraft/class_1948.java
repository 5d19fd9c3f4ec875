/*
 * Models the natural spawner with one pack per call from a random spot of the chunk, checked
 * against player distance, the chunk, the biome's spawn entry and the type's own spawn rules.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's SpawnHelper (class_1948): the natural spawner. The server world calls
 * {@link #method_8663} once a tick for each chunk round its players and each group under its cap.
 */
public final class class_1948 {
    private class_1948() {}

    /** Checker: decides whether a spawn may happen (no members used). */
    public interface class_5261 {
    }

    /** Runner: told about each spawned entity (no members used). */
    public interface class_5259 {
    }

    /**
     * spawnEntitiesInChunk(group, world, chunk, checker, runner): one pack from a random spot of a random column of the
     * chunk, between the world's bottom and one above the column's top block
     */
    public static void method_8663(class_1311 group, class_3218 world, class_2818 chunk, class_5261 checker,
            class_5259 runner) {
        class_1923 at = chunk.method_12004();
        class_5819 random = world.field_9229;
        int x = at.method_8326() + random.method_43048(16);
        int z = at.method_8328() + random.method_43048(16);
        int bottom = world.method_31607();
        int top = world.method_8624(class_2902.class_2903.field_13202, x, z);
        int y = bottom + random.method_43048(top - bottom + 1);
        if (y < bottom + 1) return;
        method_24930(group, world, chunk, new class_2338(x, y, z), checker, runner);
    }

    /** spawnEntitiesInChunk(group, world, chunk, pos, checker, runner): a pack of one biome entry wandering from pos */
    public static void method_24930(class_1311 group, class_3218 world, class_2791 chunk, class_2338 pos,
            class_5261 checker, class_5259 runner) {
        // The checker and runner are never used here, whereas Minecraft asks the checker before
        // each spawn and passes each spawned mob to the runner; this stub also makes one pack of
        // at most four tries, where Minecraft makes up to three packs sized from the spawn entry.
        if (world.method_8320(pos).method_26212(world, pos)) return;
        class_5819 random = world.field_9229;
        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();
        class_5483.class_1964 entry = null;
        int spawned = 0;
        for (int step = 0; step < 4; step++) {
            x += random.method_43048(6) - random.method_43048(6);
            z += random.method_43048(6) - random.method_43048(6);
            class_2338 spot = new class_2338(x, y, z);
            double distance = Double.MAX_VALUE;
            for (class_3222 player : world.method_18456()) {
                if (!player.method_7325()) distance = Math.min(distance, player.method_5649(x + 0.5, y, z + 0.5));
            }
            if (!method_24934(world, group, chunk, spot, distance)) continue;
            if (entry == null) {
                entry = world.method_14178().method_12129().method_12113(world.method_23753(spot), world.method_27056(),
                        group, spot).method_34992(random).orElse(null);
                if (entry == null) return;
            }
            if (!method_24932(world, group, entry, spot, distance)) continue;
            if (!(entry.field_9389.method_5883(world) instanceof class_1308 mob)) return;
            mob.method_5808(x + 0.5, y, z + 0.5, random.method_43057() * 360.0F, 0.0F);
            if (!mob.method_5979(world, class_3730.field_16459) || !mob.method_5957(world)) {
                mob.method_31472();
                continue;
            }
            mob.method_5943(world, world.method_8404(spot), class_3730.field_16459, null);
            world.method_30771(mob);
            if (++spawned >= mob.method_5945()) return;
        }
    }

    /** canSpawn(world, group, entry, pos, squaredDistance): not beyond the group's despawn range, and the type's rules allow it */
    static boolean method_24932(class_3218 world, class_1311 group, class_5483.class_1964 entry, class_2338 pos,
            double squaredDistance) {
        class_1299<?> type = entry.field_9389;
        double range = group.method_27919();
        return squaredDistance <= range * range && type.method_5896() && class_1317.method_56558(type, world, pos)
                && class_1317.method_20638(type, world, class_3730.field_16459, pos, world.field_9229)
                && world.method_18026(type.method_58629(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5));
    }

    /** isAcceptableSpawnPosition(world, group, chunk, pos, squaredDistance): in the chunk, 24 blocks from every player and within the despawn range of one */
    static boolean method_24934(class_3218 world, class_1311 group, class_2791 chunk, class_2338 pos, double squaredDistance) {
        double range = group.method_27919();
        return squaredDistance > 24.0 * 24.0 && squaredDistance <= range * range
                && chunk.method_12004().equals(new class_1923(pos)) && world.method_8477(pos);
    }
}
