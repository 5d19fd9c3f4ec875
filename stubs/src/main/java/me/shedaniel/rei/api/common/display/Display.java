package me.shedaniel.rei.api.common.display;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;

/** Stand-in for REI's Display: one recipe shown in a category. */
public interface Display {
    CategoryIdentifier<?> getCategoryIdentifier();
}
