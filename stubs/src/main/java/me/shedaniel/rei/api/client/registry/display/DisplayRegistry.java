package me.shedaniel.rei.api.client.registry.display;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.class_1860;
import net.minecraft.class_3956;
import net.minecraft.class_8786;

/** Stand-in for REI's DisplayRegistry: keeps the displays added, by category, and the recipe fillers. */
public final class DisplayRegistry {
    private static final DisplayRegistry INSTANCE = new DisplayRegistry();

    /** One recipe filler: recipes of this class and type become displays. */
    public record Filler<T extends class_1860<?>, D extends Display>(Class<T> typeClass, class_3956<? super T> recipeType,
                                                                       Function<class_8786<T>, D> filler) {
    }

    private final Map<CategoryIdentifier<?>, List<Display>> displays = new LinkedHashMap<>();
    private final List<Filler<?, ?>> fillers = new ArrayList<>();

    public static DisplayRegistry getInstance() {
        return INSTANCE;
    }

    public void add(Display display) {
        displays.computeIfAbsent(display.getCategoryIdentifier(), id -> new ArrayList<>()).add(display);
    }

    /** The displays of one category, in the order added; empty for a category without any. */
    public List<Display> get(CategoryIdentifier<?> category) {
        return Collections.unmodifiableList(displays.getOrDefault(category, List.of()));
    }

    public Map<CategoryIdentifier<?>, List<Display>> getAll() {
        return Collections.unmodifiableMap(displays);
    }

    public int displaySize() {
        return displays.values().stream().mapToInt(List::size).sum();
    }

    public <T extends class_1860<?>, D extends Display> void registerRecipeFiller(Class<T> typeClass,
            class_3956<? super T> recipeType, Function<class_8786<T>, D> filler) {
        fillers.add(new Filler<>(typeClass, recipeType, filler));
    }

    public List<Filler<?, ?>> getFillers() {
        return Collections.unmodifiableList(fillers);
    }

    /** Runs the fillers over the recipes: each recipe of a filler's class and type adds its display. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void fill(Iterable<class_8786<?>> recipes) {
        for (class_8786<?> holder : recipes) {
            for (Filler filler : fillers) {
                if (filler.typeClass().isInstance(holder.comp_1933()) && holder.comp_1933().method_17716() == filler.recipeType()) {
                    Object display = filler.filler().apply(holder);
                    if (display != null) add((Display) display);
                }
            }
        }
    }

    /** Forgets every display and filler (a reload starts from nothing). */
    public void clear() {
        displays.clear();
        fillers.clear();
    }
}
