package me.shedaniel.rei.api.client.registry.category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dev.architectury.event.EventResult;
import me.shedaniel.rei.api.client.registry.category.visibility.CategoryVisibilityPredicate;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;

/** Stand-in for REI's CategoryRegistry: keeps the categories added, their workstations and the visibility predicates. */
public final class CategoryRegistry {
    private static final CategoryRegistry INSTANCE = new CategoryRegistry();

    private final Map<CategoryIdentifier<?>, CategoryConfiguration<?>> categories = new LinkedHashMap<>();
    private final List<CategoryVisibilityPredicate> visibilityPredicates = new ArrayList<>();

    public static CategoryRegistry getInstance() {
        return INSTANCE;
    }

    /** Adds a category; adding one with the same id again replaces it. */
    public <T extends Display> void add(DisplayCategory<T> category) {
        categories.put(category.getCategoryIdentifier(),
                new me.shedaniel.rei.impl.client.registry.category.CategoryRegistryImpl.Configuration<>(category));
    }

    /** The configuration of a category; throws when no category has that id. */
    @SuppressWarnings("unchecked")
    public <T extends Display> CategoryConfiguration<T> get(CategoryIdentifier<T> id) {
        CategoryConfiguration<?> configuration = categories.get(id);
        if (configuration == null) {
            throw new NullPointerException("No category " + id);
        }
        return (CategoryConfiguration<T>) configuration;
    }

    public boolean contains(CategoryIdentifier<?> id) {
        return categories.containsKey(id);
    }

    public List<CategoryConfiguration<?>> getAll() {
        return List.copyOf(categories.values());
    }

    public int size() {
        return categories.size();
    }

    public void addWorkstations(CategoryIdentifier<?> id, EntryStack<?>... stations) {
        get(id).addWorkstations(stations);
    }

    public void addWorkstations(CategoryIdentifier<?> id, EntryIngredient... stations) {
        get(id).addWorkstations(stations);
    }

    public void registerVisibilityPredicate(CategoryVisibilityPredicate predicate) {
        visibilityPredicates.add(predicate);
    }

    /** Asks the predicates in order; the first that does not pass decides, and a category is shown by default. */
    public boolean isCategoryVisible(DisplayCategory<?> category) {
        for (CategoryVisibilityPredicate predicate : visibilityPredicates) {
            EventResult result = predicate.handleCategory(category);
            if (result.interruptsFurtherEvaluation()) {
                return result.isTrue();
            }
        }
        return true;
    }

    /** Forgets every category and predicate (a reload starts from nothing). */
    public void clear() {
        categories.clear();
        visibilityPredicates.clear();
    }

    /** One category with its workstations. */
    public static class CategoryConfiguration<T extends Display> {
        private final DisplayCategory<T> category;
        private final List<EntryIngredient> workstations;

        CategoryConfiguration(DisplayCategory<T> category) {
            this(category, new ArrayList<>());
        }

        /** A configuration whose workstations live in the given list (REI's implementation holds it). */
        protected CategoryConfiguration(DisplayCategory<T> category, List<EntryIngredient> workstations) {
            this.category = category;
            this.workstations = workstations;
        }

        public DisplayCategory<T> getCategory() {
            return category;
        }

        @SuppressWarnings("unchecked")
        public CategoryIdentifier<T> getCategoryIdentifier() {
            return (CategoryIdentifier<T>) category.getCategoryIdentifier();
        }

        public void addWorkstations(EntryStack<?>... stations) {
            for (EntryStack<?> station : stations) workstations.add(EntryIngredient.of(station));
        }

        public void addWorkstations(EntryIngredient... stations) {
            Collections.addAll(workstations, stations);
        }

        public List<EntryIngredient> getWorkstations() {
            return Collections.unmodifiableList(workstations);
        }
    }
}
