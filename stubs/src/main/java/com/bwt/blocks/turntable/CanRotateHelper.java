package com.bwt.blocks.turntable;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/** Stand-in for Better With Time's CanRotateHelper: a table of which block classes a turntable may rotate. */
public final class CanRotateHelper {
    private static final Map<Class<?>, CanRotatePredicate> PREDICATES = new LinkedHashMap<>();

    private CanRotateHelper() {}

    /** Sets the predicate for blocks of the given class (a later call replaces an earlier one). */
    public static void register(Class<?> blockClass, CanRotatePredicate predicate) {
        PREDICATES.put(blockClass, predicate);
    }

    /** The predicate registered for the class, or null if none is. */
    public static CanRotatePredicate get(Class<?> blockClass) {
        return PREDICATES.get(blockClass);
    }

    /** Decides whether a turntable may rotate the block at a position. */
    @FunctionalInterface
    public interface CanRotatePredicate {
        CanRotatePredicate TRUE = (world, pos, state) -> true;
        CanRotatePredicate FALSE = (world, pos, state) -> false;

        boolean canRotate(class_1937 world, class_2338 pos, class_2680 state);
    }
}
