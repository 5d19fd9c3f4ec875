package me.shedaniel.rei.api.client.registry.category.visibility;

import dev.architectury.event.EventResult;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;

/** Stand-in for REI's CategoryVisibilityPredicate: decides (or passes on) whether a category is shown. */
@FunctionalInterface
public interface CategoryVisibilityPredicate {
    EventResult handleCategory(DisplayCategory<?> category);
}
