package net.minecraft;

/** Stand-in for Minecraft's NoPenaltyTargeting (class_5532): picks a wander point for a mob (no path costs here). */
public final class class_5532 {
    private class_5532() {
    }

    /**
     * find(entity, horizontalRange, verticalRange): a random block within the ranges around the mob, as the bottom
     * centre of that block.
     */
    public static class_243 method_31510(class_1314 entity, int horizontalRange, int verticalRange) {
        class_5819 random = entity.method_59922();
        int dx = random.method_43048(2 * horizontalRange + 1) - horizontalRange;
        int dy = random.method_43048(2 * verticalRange + 1) - verticalRange;
        int dz = random.method_43048(2 * horizontalRange + 1) - horizontalRange;
        // Always gives a point, with no path, water or walkability checks; Minecraft's can give
        // null when it finds no valid target.
        return class_243.method_24955(entity.method_24515().method_10069(dx, dy, dz));
    }
}
