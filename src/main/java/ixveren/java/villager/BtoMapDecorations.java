/*
 * Adds one map decoration type at startup by copying the shape of an entry already in the game's
 * registry. register() finds that registry by id through the registry of registries. registerLike
 * reads the record components of the first entry, fills a matching argument list, calls the record
 * constructor reflectively and registers the result. Every failure returns null and leaves
 * STRONGHOLD null, which shows up as a warning or in the logged flag.
 */
package ixveren.java.villager;

import ixveren.java.BetterThanWolvesTilling;

import java.lang.reflect.Constructor;
import java.lang.reflect.RecordComponent;
import java.util.Iterator;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9423;

/**
 * The mod's map decoration types: {@link #STRONGHOLD}, the mark a Stronghold Explorer Map puts on
 * the stronghold it found.
 *
 * <p>The type is added to the game's map decoration type registry, found by its id through the
 * registry of registries. Its value is built like the registry's existing entries (a record of
 * asset id, flags and map colour), so this class calls no decoration type constructor of its own.</p>
 */
public final class BtoMapDecorations {
    /** Decoration type of the stronghold mark; null until {@link #register()} ran and succeeded. */
    public static class_6880<class_9423> STRONGHOLD;

    /** Tint of the stronghold map's markings (purple, like an eye of ender's glow). */
    public static final int STRONGHOLD_MAP_COLOR = 0x7A4BB3;

    private static final class_2960 TYPES = class_2960.method_60656("map_decoration_type");

    private BtoMapDecorations() {
    }

    public static void register() {
        @SuppressWarnings("unchecked")
        class_2378<class_9423> types = (class_2378<class_9423>) class_7923.field_41167.method_10223(TYPES);
        // Without the registry nothing is registered, and STRONGHOLD keeps its null.
        if (types == null) {
            BetterThanWolvesTilling.LOGGER.warn("[{}] No map decoration type registry - stronghold maps stay unmarked.",
                    BetterThanWolvesTilling.MOD_ID);
            return;
        }
        STRONGHOLD = registerLike(types, BetterThanWolvesTilling.id("stronghold"), STRONGHOLD_MAP_COLOR);
        // Logs whether an entry was built, not which one.
        BetterThanWolvesTilling.LOGGER.info("[{}] Map decoration registered: stronghold = {}.",
                BetterThanWolvesTilling.MOD_ID, STRONGHOLD != null);
    }

    /**
     * Registers a new entry of the same record type as the registry's first entry: the id is its
     * asset id, the int is its map colour, the first boolean (shown in item frames) and the
     * second (an exploration-map mark) are true, any further boolean is false.
     *
     * @return the new entry, or null if the registry is empty or its values are not records
     */
    static <T> class_6880<T> registerLike(class_2378<T> types, class_2960 id, int color) {
        // Only the first entry is read, and its class is used as the class of the new value.
        Iterator<T> it = types.iterator();
        if (!it.hasNext()) {
            return null;
        }
        T sample = it.next();
        // getRecordComponents returns null for a class that is not a record, which ends the
        // attempt.
        RecordComponent[] parts = sample.getClass().getRecordComponents();
        if (parts == null) {
            return null;
        }
        // shape and args line up index by index with the components in declaration order, which is
        // also the parameter order of the record's canonical constructor.
        Class<?>[] shape = new Class<?>[parts.length];
        Object[] args = new Object[parts.length];
        int booleans = 0;
        for (int i = 0; i < parts.length; i++) {
            Class<?> type = parts[i].getType();
            shape[i] = type;
            if (type == class_2960.class) {
                args[i] = id;
            } else if (type == int.class) {
                args[i] = color;
            } else if (type == boolean.class) {
                // booleans++ < 2 makes the first two booleans true and any later ones false.
                // Components (id, boolean, int, boolean, boolean) get id, true, color, true,
                // false.
                args[i] = booleans++ < 2;
            } else {
                // A component of any other type cannot be filled, so no entry is made.
                return null;
            }
        }
        try {
            // The canonical constructor takes exactly the component types, so
            // getDeclaredConstructor(shape) finds it. setAccessible also allows a constructor that
            // is not public.
            Constructor<?> make = sample.getClass().getDeclaredConstructor(shape);
            make.setAccessible(true);
            @SuppressWarnings("unchecked")
            T value = (T) make.newInstance(args);
            // Registers the value under id and returns its entry, which register() stores as
            // STRONGHOLD.
            return class_2378.method_47985(types, id, value);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Reached on any reflective or runtime failure, including one raised while
            // registering, and the caller then gets null.
            BetterThanWolvesTilling.LOGGER.warn("[{}] Map decoration {} could not be built.", BetterThanWolvesTilling.MOD_ID, id, e);
            return null;
        }
    }
}
