package net.minecraft;

/** Stand-in for Minecraft's BlockStateProvider (class_4651): picks the block state a feature places at a position. */
public abstract class class_4651 {
    /** get(random, pos) */
    public abstract class_2680 method_23455(class_5819 random, class_2338 pos);

    /** of(state): always that state */
    public static class_4651 method_38433(class_2680 state) {
        return new class_4651() {
            @Override
            public class_2680 method_23455(class_5819 random, class_2338 pos) {
                return state;
            }
        };
    }

    /** of(block): always the block's default state */
    public static class_4651 method_38432(class_2248 block) {
        return method_38433(block.method_9564());
    }

    /**
     * Stand-in only: the providers' codec, read from data (nothing is written): a {@code simple_state_provider}'s
     * state, its block by {@code Name} with its {@code Properties}
     */
    @SuppressWarnings("unchecked")
    public static final com.mojang.serialization.Codec<class_4651> CODEC = com.mojang.serialization.Codec.of(
            provider -> new java.util.HashMap<String, Object>(), data -> {
                // Encoding always gives an empty map, and decoding reads only a plain Java Map of
                // the simple_state_provider type; the game's codec writes providers back out and
                // reads every provider type through DynamicOps.
                java.util.Map<String, Object> map = (java.util.Map<String, Object>) data;
                if (!"minecraft:simple_state_provider".equals(map.get("type"))) {
                    throw new IllegalArgumentException("Unknown block state provider " + map.get("type"));
                }
                java.util.Map<String, Object> state = (java.util.Map<String, Object>) map.get("state");
                class_2248 block = class_7923.field_41175.method_17966(class_2960.method_60654((String) state.get("Name")))
                        .orElseThrow(() -> new IllegalArgumentException("Unknown block " + state.get("Name")));
                class_2680 out = block.method_9564();
                for (java.util.Map.Entry<String, Object> property : ((java.util.Map<String, Object>) state
                        .getOrDefault("Properties", java.util.Map.of())).entrySet()) {
                    out = with(out, block.method_9595().method_11663(property.getKey()), (String) property.getValue());
                }
                return method_38433(out);
            });

    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String value) {
        return state.method_11657(property, property.method_11900(value)
                .orElseThrow(() -> new IllegalArgumentException("Bad value " + value + " of " + property)));
    }
}
