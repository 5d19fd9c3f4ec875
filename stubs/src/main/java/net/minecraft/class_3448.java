package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

/** Stand-in for Minecraft's StatType (class_3448): a kind of statistic that keeps one Stat per key, made on first use. */
public class class_3448<T> {
    private final String name;
    private final Map<T, class_3445<T>> stats = new IdentityHashMap<>();

    public class_3448(String name) {
        this.name = name;
    }

    /** hasStat(key) */
    public boolean method_14958(T key) {
        return stats.containsKey(key);
    }

    /** getOrCreateStat(key, formatter) */
    public class_3445<T> method_14955(T key, class_3446 formatter) {
        return stats.computeIfAbsent(key, k -> new class_3445<>(this, k, formatter));
    }

    /** getOrCreateStat(key) */
    public class_3445<T> method_14956(T key) {
        return method_14955(key, class_3446.field_16975);
    }

    @Override
    public String toString() {
        return name;
    }
}
