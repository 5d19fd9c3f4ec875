package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

/** Stand-in for Minecraft's EnumProperty (class_2754): values are enum constants, named by asString. */
public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    private final List<T> values;

    protected class_2754(String name, Class<T> type, Collection<T> values) {
        super(name, type);
        if (values.isEmpty()) {
            throw new IllegalArgumentException("Trying to make empty EnumProperty '" + name + "'");
        }
        // Unlike Minecraft's EnumProperty, which rejects two values with the same asString name,
        // this stub keeps duplicates, and parse then returns the first match.
        this.values = Collections.unmodifiableList(new ArrayList<>(values));
    }

    /** of(name, type) */
    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, type, Arrays.asList(type.getEnumConstants()));
    }

    /** of(name, type, filter) */
    public static <T extends Enum<T> & class_3542> class_2754<T> method_11851(String name, Class<T> type, Predicate<T> filter) {
        return new class_2754<>(name, type, Arrays.stream(type.getEnumConstants()).filter(filter).toList());
    }

    /** of(name, type, values...) */
    @SafeVarargs
    public static <T extends Enum<T> & class_3542> class_2754<T> method_11849(String name, Class<T> type, T... values) {
        return new class_2754<>(name, type, Arrays.asList(values));
    }

    @Override
    public Collection<T> method_11898() {
        return values;
    }

    @Override
    public String method_11901(T value) {
        return value.method_15434();
    }

    @Override
    public Optional<T> method_11900(String name) {
        for (T v : values) {
            if (v.method_15434().equals(name)) {
                return Optional.of(v);
            }
        }
        return Optional.empty();
    }
}
