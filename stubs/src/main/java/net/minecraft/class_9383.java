package net.minecraft;

/** Stand-in for Minecraft's ReloadableRegistries (class_9383): only its lookup is used here. */
public final class class_9383 {
    private class_9383() {
    }

    /** Stand-in for ReloadableRegistries.Lookup (class_9385): reads data-pack values such as loot tables from a registry manager. */
    public static class class_9385 {
        private final class_5455 registries;

        public class_9385(class_5455 registries) {
            this.registries = registries;
        }

        /** getLootTable(key): the registered table, or the empty table */
        public class_52 method_58295(class_5321<class_52> key) {
            class_52 table = registries.<class_52>method_30530(class_7924.field_50079).method_29107(key);
            return table != null ? table : class_52.field_948;
        }
    }
}
