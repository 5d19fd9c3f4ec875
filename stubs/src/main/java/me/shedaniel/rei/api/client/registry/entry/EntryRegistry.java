/*
 * Keeps entries in one shared list in the order added, with no filtering or duplicate checks.
 */
package me.shedaniel.rei.api.client.registry.entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.shedaniel.rei.api.common.entry.EntryStack;

/** Stand-in for REI's EntryRegistry: keeps the entries listed in the item panel, in order. */
public final class EntryRegistry {
    private static final EntryRegistry INSTANCE = new EntryRegistry();

    private final List<EntryStack<?>> entries = new ArrayList<>();

    public static EntryRegistry getInstance() {
        return INSTANCE;
    }

    public void addEntry(EntryStack<?> stack) {
        entries.add(stack);
    }

    public List<EntryStack<?>> getEntryStacks() {
        return Collections.unmodifiableList(entries);
    }

    public int size() {
        return entries.size();
    }
}
