package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's RecipeManager (class_1863): the loaded recipes by id. */
public class class_1863 {
    private final Map<class_2960, class_8786<?>> recipes = new LinkedHashMap<>();

    /** setRecipes: replaces all recipes. */
    public void method_20702(Iterable<class_8786<?>> entries) {
        recipes.clear();
        for (class_8786<?> entry : entries) recipes.put(entry.comp_1932(), entry);
    }

    /** getFirstMatch(type, input, world): the first recipe of that type that matches the input */
    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> java.util.Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        for (class_8786<?> entry : recipes.values()) {
            if (entry.comp_1933().method_17716() == type && ((T) entry.comp_1933()).method_8115(input, world)) {
                return java.util.Optional.of((class_8786<T>) entry);
            }
        }
        return java.util.Optional.empty();
    }

    /** values */
    public Collection<class_8786<?>> method_8126() {
        return Collections.unmodifiableCollection(recipes.values());
    }

    /** listAllOfType(type): every recipe of that type, in load order */
    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> java.util.List<class_8786<T>> method_30027(class_3956<T> type) {
        java.util.List<class_8786<T>> out = new java.util.ArrayList<>();
        for (class_8786<?> entry : recipes.values()) {
            if (entry.comp_1933().method_17716() == type) out.add((class_8786<T>) entry);
        }
        return out;
    }
}
