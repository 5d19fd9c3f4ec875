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

    /** values */
    public Collection<class_8786<?>> method_8126() {
        return Collections.unmodifiableCollection(recipes.values());
    }
}
