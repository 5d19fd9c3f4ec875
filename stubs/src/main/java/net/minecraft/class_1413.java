package net.minecraft;

/** Stand-in for Minecraft's MobVisibilityCache (class_1413): whether a mob can see an entity (no caching here). */
public class class_1413 {
    private final class_1308 owner;

    public class_1413(class_1308 owner) {
        this.owner = owner;
    }

    /** canSee(entity): same world, and no block with a collision shape on the line between the two eyes */
    public boolean method_6369(class_1297 entity) {
        class_1937 world = owner.method_37908();
        if (entity.method_37908() != world) {
            return false;
        }
        class_243 from = owner.method_33571();
        class_243 to = entity.method_33571();
        double dx = to.field_1352 - from.field_1352;
        double dy = to.field_1351 - from.field_1351;
        double dz = to.field_1350 - from.field_1350;
        // Checks points every quarter block rather than raycasting as the game does, so a block
        // the line only clips can be missed.
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0);
        for (int i = 1; i < steps; i++) {
            double t = i / (double) steps;
            class_2338 pos = class_2338.method_49637(from.field_1352 + dx * t, from.field_1351 + dy * t, from.field_1350 + dz * t);
            if (!world.method_8320(pos).method_26220(world, pos).method_1110()) {
                return false;
            }
        }
        return true;
    }
}
