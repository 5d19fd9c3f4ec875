package me.shedaniel.rei.impl;

import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.entry.EntryRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.util.EntryStacks;
import me.shedaniel.rei.impl.client.config.ConfigObjectImpl;
import me.shedaniel.rei.impl.client.gui.screen.DefaultDisplayViewingScreen;
import me.shedaniel.rei.impl.display.DisplaySpec;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for REI's client plugin reload: each {@code rei_client} entrypoint the launcher hands
 * over is run through REI's registries in REI's order (entries, then categories, then displays).
 * The registries are REI's single instances and keep what every plugin registered. Before the
 * first plugin's categories, REI's own crafting category (with the crafting table as its
 * workstation) is added, as REI's built-in plugin does. REI keeps the plugins; its reload clears
 * the categories and displays and runs them again. Its recipe key over a stack opens the recipe screen.
 */
public final class ReiHost {
    /** REI's built-in crafting category. */
    private static final CategoryIdentifier<Display> CRAFTING = CategoryIdentifier.of("minecraft", "plugins/crafting");

    /** The plugins handed over, in order. */
    private static final List<REIClientPlugin> PLUGINS = new ArrayList<>();

    private ReiHost() {
    }

    /** Called by the launcher with a {@code rei_client} entrypoint. */
    public static void load(Object entrypoint) {
        PLUGINS.add((REIClientPlugin) entrypoint);
        // Each plugin runs all three stages here before the next plugin is handed over. REI
        // instead runs entries for every plugin, then categories for every plugin, then displays
        // for every plugin. So here a plugin's displays can meet only its own categories and those
        // of plugins loaded before it, and reload keeps that same per-plugin order.
        register((REIClientPlugin) entrypoint);
    }

    /** The plugins handed over, in order. */
    public static List<REIClientPlugin> plugins() {
        return List.copyOf(PLUGINS);
    }

    /** REI's reload: the categories and displays start from nothing and every plugin registers again. */
    public static void reload() {
        CategoryRegistry.getInstance().clear();
        DisplayRegistry.getInstance().clear();
        PLUGINS.forEach(ReiHost::register);
    }

    /**
     * REI's recipe key pressed over {@code stack}: a recipe screen holding, for each visible category in REI's tab
     * order, its displays whose outputs hold the stack's item, with the stack as the looked-up result; nothing opens
     * when no display gives it.
     */
    public static void viewRecipes(class_1799 stack) {
        CategoryRegistry categories = CategoryRegistry.getInstance();
        Map<DisplayCategory<?>, List<DisplaySpec>> found = new LinkedHashMap<>();
        for (CategoryIdentifier<?> id : ConfigObjectImpl.getInstance().getCategoryOrdering()) {
            if (!categories.contains(id) || !categories.isCategoryVisible(categories.get(id).getCategory())) continue;
            List<DisplaySpec> gives = DisplayRegistry.getInstance().get(id).stream()
                    .filter(d -> d.getOutputEntries().stream().flatMap(List::stream)
                            .anyMatch(e -> e.getValue() instanceof class_1799 s && s.method_31574(stack.method_7909())))
                    .<DisplaySpec>map(d -> d).toList();
            if (!gives.isEmpty()) found.put(categories.get(id).getCategory(), gives);
        }
        if (!found.isEmpty()) {
            class_310.method_1551().method_1507(new DefaultDisplayViewingScreen(found, List.of(EntryStacks.of(stack)), List.of()));
        }
    }

    private static void register(REIClientPlugin plugin) {
        plugin.registerEntries(EntryRegistry.getInstance());
        CategoryRegistry categories = CategoryRegistry.getInstance();
        if (!categories.contains(CRAFTING)) {
            categories.add(new DisplayCategory<Display>() {
                @Override
                public CategoryIdentifier<Display> getCategoryIdentifier() {
                    return CRAFTING;
                }

                @Override
                public class_2561 getTitle() {
                    return class_2561.method_43471("category.rei.crafting");
                }

                @Override
                public Renderer getIcon() {
                    return EntryStacks.of(class_1802.field_8465);
                }
            });
            categories.addWorkstations(CRAFTING, EntryStacks.of(class_1802.field_8465));
        }
        plugin.registerCategories(categories);
        plugin.registerDisplays(DisplayRegistry.getInstance());
    }
}
