package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's NbtCompound (class_2487): named NBT values in insertion order. */
public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    /** put: stores a value, returning the one it replaced (or null). */
    public class_2520 method_10566(String key, class_2520 value) {
        return entries.put(key, value);
    }

    /** get: the value under the key, or null. */
    public class_2520 method_10580(String key) {
        return entries.get(key);
    }

    /** contains */
    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    /** getKeys */
    public Set<String> method_10541() {
        return entries.keySet();
    }

    /** putInt */
    public void method_10569(String key, int value) {
        entries.put(key, new class_2497(value));
    }

    /** getInt: 0 when absent or not an int. */
    public int method_10550(String key) {
        return entries.get(key) instanceof class_2497 i ? i.method_10701() : 0;
    }

    /** putString */
    public void method_10582(String key, String value) {
        entries.put(key, new class_2519(value));
    }

    /** getString: "" when absent or not a string. */
    public String method_10558(String key) {
        return entries.get(key) instanceof class_2519 s ? s.method_10714() : "";
    }

    /** putIntArray */
    public void method_10539(String key, int[] value) {
        entries.put(key, new class_2495(value));
    }

    /** getIntArray: an empty array when absent or not an int array. */
    public int[] method_10561(String key) {
        return entries.get(key) instanceof class_2495 a ? a.method_10588() : new int[0];
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && entries.equals(other.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
