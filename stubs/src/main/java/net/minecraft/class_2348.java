/*
 * Makes get(id), getId, raw-id lookups and get(rawId) fall back to the entry registered under the
 * default id, while getOrEmpty(id) stays empty for an unknown id, as in the game.
 */
package net.minecraft;

/** Stand-in for Minecraft's SimpleDefaultedRegistry (class_2348): unknown ids and values map to the default entry. */
public class class_2348<T> extends class_2370<T> implements class_7922<T> {
    private final class_2960 defaultId;
    private T defaultValue;

    public class_2348(String defaultId, class_5321<? extends class_2378<T>> key) {
        super(key);
        this.defaultId = class_2960.method_60654(defaultId);
    }

    @Override
    public class_6880.class_6883<T> method_10272(class_5321<T> entryKey, T value) {
        class_6880.class_6883<T> entry = super.method_10272(entryKey, value);
        if (defaultId.equals(entryKey.method_29177())) {
            defaultValue = value;
        }
        return entry;
    }

    @Override
    public class_2960 method_10137() {
        return defaultId;
    }

    @Override
    public class_2960 method_10221(T value) {
        class_2960 id = super.method_10221(value);
        return id == null ? defaultId : id;
    }

    @Override
    public T method_10223(class_2960 id) {
        T value = super.method_10223(id);
        return value == null ? defaultValue : value;
    }

    @Override
    public int method_10206(T value) {
        int id = super.method_10206(value);
        return id == -1 ? super.method_10206(defaultValue) : id;
    }

    @Override
    public T method_10200(int index) {
        T value = super.method_10200(index);
        return value == null ? defaultValue : value;
    }

    /** getOrEmpty(id): empty for an unknown id (only get(id) falls back to the default) */
    @Override
    public java.util.Optional<T> method_17966(class_2960 id) {
        return java.util.Optional.ofNullable(super.method_10223(id));
    }
}
