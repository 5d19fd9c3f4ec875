package me.shedaniel.rei.api.client.plugins;

import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.entry.EntryRegistry;

/** Stand-in for REI's REIClientPlugin: the client plugin entrypoint; each step is optional. */
public interface REIClientPlugin {
    default void registerCategories(CategoryRegistry registry) {
    }

    default void registerEntries(EntryRegistry registry) {
    }

    default void registerDisplays(DisplayRegistry registry) {
    }
}
