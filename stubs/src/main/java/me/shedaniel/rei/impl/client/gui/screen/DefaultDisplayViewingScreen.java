package me.shedaniel.rei.impl.client.gui.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.widgets.Panel;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.impl.display.DisplaySpec;

/**
 * Stand-in for REI's DefaultDisplayViewingScreen: the recipe screen with the category's displays of one page and,
 * left of it, a panel of the category's workstations. Its widgets become the screen's children.
 */
public class DefaultDisplayViewingScreen extends AbstractDisplayViewingScreen {
    private static final int PER_PAGE = 3;
    private Panel workingStationsBaseWidget;
    private int page;

    public DefaultDisplayViewingScreen(Map<DisplayCategory<?>, List<DisplaySpec>> categoryMap,
                                       List<EntryStack<?>> resultsToNotice, List<EntryStack<?>> ingredientsToNotice) {
        super(categoryMap, resultsToNotice, ingredientsToNotice);
    }

    /** init: the screen's bounds, then the workstation panel; every widget becomes a child. */
    @Override
    protected void method_25426() {
        bounds = new Rectangle(field_22789 / 2 - 100, field_22790 / 2 - 80, 200, 160);
        List<Widget> widgets = new ArrayList<>();
        initWorkstations(widgets);
        for (Widget widget : widgets) method_37063(widget);
    }

    /** The displays on the current page. */
    public List<DisplaySpec> getCurrentDisplayed() {
        List<DisplaySpec> all = categoryMap.get(getCurrentCategory());
        return all.subList(page * PER_PAGE, Math.min(all.size(), (page + 1) * PER_PAGE));
    }

    /** A panel left of the screen, one slot high per workstation, when the category has any. */
    private void initWorkstations(List<Widget> widgets) {
        CategoryRegistry registry = CategoryRegistry.getInstance();
        CategoryIdentifier<?> id = getCurrentCategory().getCategoryIdentifier();
        int stations = registry.contains(id) ? registry.get(id).getWorkstations().size() : 0;
        workingStationsBaseWidget = null;
        if (stations > 0) {
            workingStationsBaseWidget = new Panel(new Rectangle(bounds.x - 26, bounds.getMaxY() - 16 - 18 * stations,
                    26, 16 + 18 * stations));
            widgets.add(workingStationsBaseWidget);
        }
    }
}
