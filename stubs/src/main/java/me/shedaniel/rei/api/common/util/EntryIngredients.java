package me.shedaniel.rei.api.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_1799;
import net.minecraft.class_1856;

/** Stand-in for REI's EntryIngredients: ingredients built from item stacks and recipe ingredients. */
public final class EntryIngredients {
    private EntryIngredients() {
    }

    /** One ingredient whose alternatives are the given stacks. */
    public static EntryIngredient ofItemStacks(Collection<class_1799> stacks) {
        List<EntryStack<?>> entries = new ArrayList<>();
        for (class_1799 stack : stacks) entries.add(EntryStacks.of(stack));
        return EntryIngredient.of(entries);
    }

    /** One ingredient per recipe ingredient, holding the stacks it accepts. */
    public static EntryIngredient ofIngredient(class_1856 ingredient) {
        return ofItemStacks(List.of(ingredient.method_8105()));
    }

    public static List<EntryIngredient> ofIngredients(List<class_1856> ingredients) {
        List<EntryIngredient> out = new ArrayList<>();
        for (class_1856 ingredient : ingredients) out.add(ofIngredient(ingredient));
        return out;
    }
}
