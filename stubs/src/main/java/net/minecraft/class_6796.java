/*
 * Placement modifiers here are raw maps chosen by their type string, and only the kinds switched
 * on in positions are known; any other type throws IllegalArgumentException, whereas the game
 * decodes modifiers into typed objects through codecs and has many more kinds. Height ranges are
 * read as uniform only.
 */
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Stand-in for Minecraft's PlacedFeature (class_6796): a configured feature placed at each position its
 * placement modifiers make of the origin it is given, in turn: count, in_square, height_range (uniform),
 * rarity_filter, heightmap, random_offset and block_predicate_filter (matching_blocks, all_of), read from data.
 */
public final class class_6796 {
    private final class_6880<class_2975<?, ?>> feature;
    private final List<Map<String, Object>> placement;

    public class_6796(class_6880<class_2975<?, ?>> feature) {
        this(feature, List.of());
    }

    /** Stand-in only: a placed feature with its placement modifiers as data. */
    public class_6796(class_6880<class_2975<?, ?>> feature, List<Map<String, Object>> placement) {
        this.feature = feature;
        this.placement = placement;
    }

    /** generateUnregistered(world, generator, random, pos): the configured feature placed at each position made from pos */
    public boolean method_39644(class_5281 world, class_2794 chunkGenerator, class_5819 random, class_2338 pos) {
        Stream<class_2338> positions = Stream.of(pos);
        for (Map<String, Object> modifier : placement) {
            positions = positions.flatMap(at -> positions(modifier, world, random, at));
        }
        boolean[] placed = {false};
        positions.forEach(at -> placed[0] |= feature.comp_349().method_12862(world, chunkGenerator, random, at));
        return placed[0];
    }

    @SuppressWarnings("unchecked")
    private static Stream<class_2338> positions(Map<String, Object> modifier, class_5281 world, class_5819 random, class_2338 at) {
        switch ((String) modifier.get("type")) {
            case "minecraft:count":
                return Stream.generate(() -> at).limit(intOf(modifier.get("count"), random));
            case "minecraft:in_square":
                return Stream.of(at.method_10069(random.method_43048(16), 0, random.method_43048(16)));
            case "minecraft:height_range": {
                Map<String, Object> height = (Map<String, Object>) modifier.get("height");
                int min = yOf(height.get("min_inclusive"), world);
                int max = yOf(height.get("max_inclusive"), world);
                return Stream.of(new class_2338(at.method_10263(), min + random.method_43048(max - min + 1), at.method_10260()));
            }
            case "minecraft:rarity_filter":
                return random.method_43057() < 1.0F / ((Number) modifier.get("chance")).intValue() ? Stream.of(at) : Stream.empty();
            case "minecraft:heightmap": {
                int y = world.method_8410().method_8624(class_2902.class_2903.valueOf(HEIGHTMAPS.get(modifier.get("heightmap"))),
                        at.method_10263(), at.method_10260());
                return y > world.method_31607() ? Stream.of(new class_2338(at.method_10263(), y, at.method_10260())) : Stream.empty();
            }
            case "minecraft:random_offset": {
                int dx = intOf(modifier.get("xz_spread"), random);
                int dy = intOf(modifier.get("y_spread"), random);
                int dz = intOf(modifier.get("xz_spread"), random);
                return Stream.of(at.method_10069(dx, dy, dz));
            }
            case "minecraft:block_predicate_filter":
                return matches((Map<String, Object>) modifier.get("predicate"), world, at) ? Stream.of(at) : Stream.empty();
            default:
                throw new IllegalArgumentException("Unknown placement modifier " + modifier.get("type"));
        }
    }

    /** The heightmap types by their names in data. */
    private static final Map<String, String> HEIGHTMAPS = Map.of("WORLD_SURFACE", "field_13202", "OCEAN_FLOOR", "field_13200",
            "MOTION_BLOCKING", "field_13197", "MOTION_BLOCKING_NO_LEAVES", "field_13203");

    /** An int provider: a constant, or uniform between min_inclusive and max_inclusive. */
    @SuppressWarnings("unchecked")
    private static int intOf(Object data, class_5819 random) {
        if (data instanceof Number n) return n.intValue();
        Map<String, Object> uniform = (Map<String, Object>) data;
        int min = ((Number) uniform.get("min_inclusive")).intValue();
        // Any map is read as uniform here and its type field is ignored, unlike the game, whose
        // other int providers, such as clamped ones, draw their values differently.
        return min + random.method_43048(((Number) uniform.get("max_inclusive")).intValue() - min + 1);
    }

    /** A y offset: absolute, above_bottom or below_top. */
    @SuppressWarnings("unchecked")
    private static int yOf(Object data, class_5281 world) {
        Map<String, Object> offset = (Map<String, Object>) data;
        if (offset.containsKey("above_bottom")) return world.method_31607() + ((Number) offset.get("above_bottom")).intValue();
        if (offset.containsKey("below_top")) return world.method_31600() - 1 - ((Number) offset.get("below_top")).intValue();
        return ((Number) offset.get("absolute")).intValue();
    }

    /** A block predicate: matching_blocks (by id, at an offset) or all_of. */
    @SuppressWarnings("unchecked")
    private static boolean matches(Map<String, Object> predicate, class_5281 world, class_2338 at) {
        switch ((String) predicate.get("type")) {
            case "minecraft:all_of":
                return ((List<Map<String, Object>>) predicate.get("predicates")).stream().allMatch(p -> matches(p, world, at));
            case "minecraft:matching_blocks": {
                List<Number> offset = (List<Number>) predicate.getOrDefault("offset", List.of(0, 0, 0));
                Object blocks = predicate.get("blocks");
                String id = class_7923.field_41175.method_10221(world.method_8320(at.method_10069(offset.get(0).intValue(),
                        offset.get(1).intValue(), offset.get(2).intValue())).method_26204()).toString();
                // Ids are compared as plain strings here, so a tag reference starting with # never
                // matches, while the game resolves a tag in this field to its blocks.
                return blocks instanceof List<?> list ? list.contains(id) : id.equals(blocks);
            }
            default:
                throw new IllegalArgumentException("Unknown block predicate " + predicate.get("type"));
        }
    }
}
