package me.shedaniel.rei.api.common.display;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;

/** Stand-in for REI's Display: one recipe shown in a category. */
public interface Display extends me.shedaniel.rei.impl.display.DisplaySpec {
    /** A display shows itself. */
    @Override
    default Display provideInternalDisplay() {
        return this;
    }

    CategoryIdentifier<?> getCategoryIdentifier();

    /** The ingredients the recipe takes, one per slot. */
    default java.util.List<me.shedaniel.rei.api.common.entry.EntryIngredient> getInputEntries() {
        // Empty by default here; in REI each display must supply both lists itself.
        return java.util.List.of();
    }

    /** The ingredients the recipe gives, one per slot. */
    default java.util.List<me.shedaniel.rei.api.common.entry.EntryIngredient> getOutputEntries() {
        return java.util.List.of();
    }
}
