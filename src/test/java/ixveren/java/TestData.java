package ixveren.java;

import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Does for the tests what the game's data packs would do (the stand-in server loads only the mod's
 * own tag files, no vanilla ones, and no vanilla enchantments): adds values to a tag, keeping every
 * binding other tests made in the shared registries, and puts a vanilla enchantment in a world's
 * registry.
 */
public final class TestData {
    private TestData() {}

    /** Adds {@code values} to {@code tag} in {@code registry}. */
    @SafeVarargs
    public static synchronized <T> void tag(class_2378<T> registry, class_6862<T> tag, T... values) {
        Map<class_6862<T>, List<class_6880<T>>> all = new HashMap<>();
        registry.method_40273().forEach(t -> {
            List<class_6880<T>> entries = new ArrayList<>();
            registry.method_40260(t).forEach(entries::add);
            all.put(t, entries);
        });
        List<class_6880<T>> entries = all.computeIfAbsent(tag, t -> new ArrayList<>());
        for (T value : values) {
            class_6880<T> entry = registry.method_47983(value);
            if (!entries.contains(entry)) entries.add(entry);
        }
        ((class_2370<T>) registry).method_40257(all);
    }

    /** The enchantment under {@code key} in the world's registry, registered first if missing. */
    public static synchronized class_6880<class_1887> enchantment(class_1937 level, class_5321<class_1887> key) {
        class_2378<class_1887> registry = level.method_30349().method_30530(class_7924.field_41265);
        if (!registry.method_35842(key)) {
            class_2378.method_39197(registry, key, new class_1887(5, stack -> true));
        }
        return registry.method_40290(key);
    }
}
