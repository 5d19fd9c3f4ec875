package net.minecraft;

/** Stand-in for Minecraft's LootContextParameterSet (class_8567): the world a loot roll happens in. */
public class class_8567 {
    private final class_3218 world;
    private final java.util.Map<class_169<?>, Object> parameters;

    public class_8567(class_3218 world) {
        this(world, java.util.Map.of());
    }

    class_8567(class_3218 world, java.util.Map<class_169<?>, Object> parameters) {
        this.world = world;
        this.parameters = java.util.Map.copyOf(parameters);
    }

    /** getOptional(parameter): the value, or null when it was not given */
    @SuppressWarnings("unchecked")
    public <T> T method_51868(class_169<T> parameter) {
        return (T) parameters.get(parameter);
    }

    /** getWorld */
    public class_3218 method_51863() {
        return world;
    }

    /** Builder */
    public static class class_8568 {
        private final class_3218 world;
        private final java.util.Map<class_169<?>, Object> parameters = new java.util.HashMap<>();

        public class_8568(class_3218 world) {
            this.world = world;
        }

        /** add(parameter, value) */
        public <T> class_8568 method_51874(class_169<T> parameter, T value) {
            parameters.put(parameter, value);
            return this;
        }

        /** build(type): throws when a parameter the type requires is missing */
        public class_8567 method_51875(class_176 type) {
            // Only missing required parameters are checked; Minecraft also throws when an added
            // parameter is not one the type allows.
            for (class_169<?> required : type.method_777()) {
                if (!parameters.containsKey(required)) {
                    throw new IllegalArgumentException("Missing required parameters: " + required);
                }
            }
            return new class_8567(world, parameters);
        }

        /** getWorld */
        public class_3218 method_51876() {
            return world;
        }
    }
}
