/*
 * Unlike the game's map state, which is stored with the world by map id, state and marks here sit
 * in static weak maps keyed by stack and are never saved.
 */
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for Minecraft's MapState (class_22): what a filled map shows (centre, scale, dimension). There are no
 * map ids here: the state and the decorations of a map are kept per item stack, by identity.
 */
public class class_22 {
    private static final Map<class_1799, class_22> STATES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<class_1799, Map<String, Decoration>> DECORATIONS = Collections.synchronizedMap(new WeakHashMap<>());

    /** centerX */
    public final int field_116;
    /** centerZ */
    public final int field_115;
    /** scale */
    public final byte field_119;
    /** dimension */
    public final class_5321<class_1937> field_118;
    private final boolean showDecorations;
    private final boolean unlimitedTracking;

    public class_22(int centerX, int centerZ, byte scale, boolean showDecorations, boolean unlimitedTracking,
            class_5321<class_1937> dimension) {
        this.field_116 = centerX;
        this.field_115 = centerZ;
        this.field_119 = scale;
        this.showDecorations = showDecorations;
        this.unlimitedTracking = unlimitedTracking;
        this.field_118 = dimension;
    }

    /** Whether player and structure marks are shown (stand-in accessor). */
    public boolean showDecorations() {
        return showDecorations;
    }

    /** Whether players far off the map are still tracked (stand-in accessor). */
    public boolean unlimitedTracking() {
        return unlimitedTracking;
    }

    /** The state of a filled map stack, or null (stand-in lookup in place of map ids). */
    public static class_22 forStack(class_1799 stack) {
        return STATES.get(stack);
    }

    static void bind(class_1799 stack, class_22 state) {
        STATES.put(stack, state);
    }

    /** addDecorationsNbt(stack, pos, id, decorationType): adds a mark at the position under the id (a later mark with the same id replaces it) */
    public static void method_110(class_1799 stack, class_2338 pos, String id, class_6880<class_9423> decorationType) {
        // The game writes marks onto the stack's own data; here they go into the static map
        // instead.
        DECORATIONS.computeIfAbsent(stack, s -> new LinkedHashMap<>())
                .put(id, new Decoration(decorationType, pos.method_10263(), pos.method_10260(), 180.0F));
    }

    /** The marks added to a map stack, by id (stand-in accessor). */
    public static Map<String, Decoration> decorations(class_1799 stack) {
        Map<String, Decoration> marks = DECORATIONS.get(stack);
        return marks == null ? Map.of() : Map.copyOf(marks);
    }

    /** One mark on a map (stand-in record). */
    public record Decoration(class_6880<?> type, double x, double z, float rotation) {
    }
}
