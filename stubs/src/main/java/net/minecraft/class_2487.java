package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's NbtCompound (class_2487): named NBT values in insertion order. */
public class class_2487 implements class_2520 {
    /**
     * Keys keep insertion order here; the game's compound keeps its entries in a hash map, so its
     * key order does not follow insertion.
     */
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
        // Only an exact int entry is read here; the game's getInt, like its getLong, getFloat,
        // getByte and getBoolean, reads any stored number and converts it, so a byte or a long
        // under the key gives its value there but 0 here.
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

    /** getCompound: a new empty compound when absent or not a compound. */
    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** putLong */
    public void method_10544(String key, long value) {
        entries.put(key, class_2503.method_23251(value));
    }

    /** getLong: 0 when absent or not a long. */
    public long method_10537(String key) {
        return entries.get(key) instanceof class_2503 l ? l.method_10699() : 0L;
    }

    /** putBoolean: stored as a byte 0 or 1 */
    public void method_10556(String key, boolean value) {
        entries.put(key, class_2481.method_23234(value));
    }

    /** getBoolean: false when absent or not a number */
    public boolean method_10577(String key) {
        class_2520 value = entries.get(key);
        if (value instanceof class_2481 b) {
            return b.method_10698() != 0;
        }
        return value instanceof class_2497 i && i.method_10701() != 0;
    }

    /** remove */
    public void method_10551(String key) {
        entries.remove(key);
    }

    /** putByte */
    public void method_10567(String key, byte value) {
        entries.put(key, new class_2481(value));
    }

    /** getByte: 0 when absent or not a byte. */
    public byte method_10571(String key) {
        return entries.get(key) instanceof class_2481 b ? b.method_10698() : 0;
    }

    /** getList(key, type): the list when present and its elements are of that NBT type id (a list of other values gives an empty list) */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list) {
            boolean fits = true;
            for (class_2520 e : list) {
                fits &= nbtType(e) == type;
            }
            if (fits) {
                return list;
            }
        }
        return new class_2499();
    }

    private static int nbtType(class_2520 value) {
        if (value instanceof class_2481) return 1;
        if (value instanceof class_2497) return 3;
        if (value instanceof class_2503) return 4;
        if (value instanceof class_2489) return 6;
        if (value instanceof class_2519) return 8;
        if (value instanceof class_2499) return 9;
        if (value instanceof class_2487) return 10;
        if (value instanceof class_2495) return 11;
        return 0;
    }

    /** putFloat */
    public void method_10548(String key, float value) {
        entries.put(key, new class_2494(value));
    }

    /** getFloat: 0 when absent or not a float. */
    public float method_10583(String key) {
        return entries.get(key) instanceof class_2494 f ? f.method_10700() : 0.0F;
    }
}
