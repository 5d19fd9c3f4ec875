package me.shedaniel.rei.impl.client.registry.category;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

/** Stand-in for REI's CategoryRegistryImpl: only its Configuration, the class each added category is kept in. */
public final class CategoryRegistryImpl {
    private CategoryRegistryImpl() {
    }

    /** A category's configuration; its {@code workstations} field is the list the configuration reads and adds to. */
    public static final class Configuration<T extends Display> extends CategoryRegistry.CategoryConfiguration<T> {
        private final List<EntryIngredient> workstations;

        public Configuration(DisplayCategory<T> category) {
            this(category, new ArrayList<>());
        }

        private Configuration(DisplayCategory<T> category, List<EntryIngredient> workstations) {
            super(category, workstations);
            this.workstations = workstations;
        }
    }
}
