package net.minecraft;

/** Stand-in for Minecraft's SpawnLocationTypes (class_9169): the vanilla spawn locations. */
public final class class_9169 {
    /** UNRESTRICTED */
    public static final class_9168 field_48745 = new class_9168() {
    };
    /** IN_WATER: water here, and no solid block above */
    public static final class_9168 field_48743 = new class_9168() {
        @Override
        public boolean method_56557(class_4538 world, class_2338 pos, class_1299<?> entityType) {
            // Minecraft also requires the position inside the world border, for lava and ground
            // too.
            return pos != null && world.method_8316(pos).method_15767(class_3486.field_15517)
                    && !world.method_8320(pos.method_10084()).method_26212(world, pos.method_10084());
        }
    };
    /** IN_LAVA */
    public static final class_9168 field_48744 = new class_9168() {
        @Override
        public boolean method_56557(class_4538 world, class_2338 pos, class_1299<?> entityType) {
            return pos != null && world.method_8316(pos).method_15767(class_3486.field_15518);
        }
    };
    /** ON_GROUND: a solid block below, and room (no full block, no fluid) here and one above */
    public static final class_9168 field_48742 = new class_9168() {
        @Override
        public boolean method_56557(class_4538 world, class_2338 pos, class_1299<?> entityType) {
            if (pos == null) {
                return false;
            }
            class_2338 down = pos.method_10074();
            // Minecraft asks the block below whether it allows this entity type to spawn.
            return world.method_8320(down).method_26212(world, down) && clear(world, pos) && clear(world, pos.method_10084());
        }
    };

    private class_9169() {
    }

    private static boolean clear(class_4538 world, class_2338 pos) {
        return !world.method_8320(pos).method_26234(world, pos) && world.method_8316(pos).method_15769();
    }
}
