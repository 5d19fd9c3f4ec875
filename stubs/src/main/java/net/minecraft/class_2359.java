package net.minecraft;

/** Stand-in for Minecraft's IndexedIterable (class_2359): values numbered by raw id. */
public interface class_2359<T> extends Iterable<T> {
    int field_34829 = -1;

    /** getRawId, -1 when absent */
    int method_10206(T value);

    /** get(rawId), null when absent */
    T method_10200(int index);

    /** size */
    int method_10204();

    /** getOrThrow(rawId) */
    default T method_40265(int index) {
        T value = method_10200(index);
        if (value == null) {
            throw new IllegalArgumentException("No value with id " + index);
        }
        return value;
    }
}
