/*
 * Read-only list over an immutable list; every empty() call returns the same shared instance.
 */
package me.shedaniel.rei.api.common.entry;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for REI's EntryIngredient: an unmodifiable list of alternative entries for one slot. */
public final class EntryIngredient extends AbstractList<EntryStack<?>> {
    private static final EntryIngredient EMPTY = new EntryIngredient(List.of());

    private final List<EntryStack<?>> stacks;

    private EntryIngredient(List<EntryStack<?>> stacks) {
        this.stacks = stacks;
    }

    public static EntryIngredient empty() {
        return EMPTY;
    }

    public static EntryIngredient of(EntryStack<?> stack) {
        return new EntryIngredient(List.of(stack));
    }

    public static EntryIngredient of(EntryStack<?>... stacks) {
        return new EntryIngredient(List.of(stacks));
    }

    public static EntryIngredient of(Collection<? extends EntryStack<?>> stacks) {
        return new EntryIngredient(List.copyOf(new ArrayList<EntryStack<?>>(stacks)));
    }

    @Override
    public EntryStack<?> get(int index) {
        return stacks.get(index);
    }

    @Override
    public int size() {
        return stacks.size();
    }
}
