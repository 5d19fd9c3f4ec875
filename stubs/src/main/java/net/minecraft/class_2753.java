package net.minecraft;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Predicate;

/** Stand-in for Minecraft's DirectionProperty (class_2753): an enum property over directions. */
public class class_2753 extends class_2754<class_2350> {
    protected class_2753(String name, Collection<class_2350> values) {
        super(name, class_2350.class, values);
    }

    /** of(name): every direction */
    public static class_2753 method_11844(String name) {
        return new class_2753(name, Arrays.asList(class_2350.values()));
    }

    /** of(name, filter): the directions the filter accepts */
    public static class_2753 method_11844(String name, Predicate<class_2350> filter) {
        return new class_2753(name, Arrays.stream(class_2350.values()).filter(filter).toList());
    }
}
