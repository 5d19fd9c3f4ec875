package me.shedaniel.rei.impl.client.gui.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.widgets.Panel;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.WidgetWithBounds;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.impl.display.DisplaySpec;
import net.minecraft.class_332;

/**
 * Stand-in for REI's DefaultDisplayViewingScreen: the recipe screen with a tab per category above it, the current
 * category's displays of one page, each laid out by the category's {@code setupDisplay} one below the other, and,
 * left of it, a panel of the category's workstations. Its widgets become the screen's children; a click on a tab
 * shows that category's first page.
 */
public class DefaultDisplayViewingScreen extends AbstractDisplayViewingScreen {
    /**
     * Each page here always holds up to three displays, and only a tab click changes the page,
     * setting it back to 0. REI works out how many displays fit from the category and the screen
     * height, and it has buttons to turn pages.
     */
    private static final int PER_PAGE = 3;
    private Panel workingStationsBaseWidget;
    private int page;

    public DefaultDisplayViewingScreen(Map<DisplayCategory<?>, List<DisplaySpec>> categoryMap,
                                       List<EntryStack<?>> resultsToNotice, List<EntryStack<?>> ingredientsToNotice) {
        super(categoryMap, resultsToNotice, ingredientsToNotice);
    }

    /**
     * init: the screen's bounds (wide enough for the page's widest display, tall enough for its displays), the tabs,
     * the page's displays through their category, then the workstation panel; every widget becomes a child.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void method_25426() {
        DisplayCategory<Display> category = (DisplayCategory<Display>) getCurrentCategory();
        int width = 150;
        int height = 0;
        for (DisplaySpec spec : getCurrentDisplayed()) {
            width = Math.max(width, category.getDisplayWidth(spec.provideInternalDisplay()));
            height += category.getDisplayHeight() + 4;
        }
        bounds = new Rectangle(field_22789 / 2 - (width + 8) / 2, field_22790 / 2 - (height + 32) / 2, width + 8, height + 32);
        List<Widget> widgets = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) widgets.add(new Tab(i));
        int y = bounds.y + 28;
        for (DisplaySpec spec : getCurrentDisplayed()) {
            Display display = spec.provideInternalDisplay();
            int displayWidth = category.getDisplayWidth(display);
            widgets.addAll(category.setupDisplay(display,
                    new Rectangle(bounds.getCenterX() - displayWidth / 2, y, displayWidth, category.getDisplayHeight())));
            y += category.getDisplayHeight() + 4;
        }
        initWorkstations(widgets);
        for (Widget widget : widgets) method_37063(widget);
    }

    /** A category's tab above the screen, showing the category's icon; a click shows that category's first page. */
    public class Tab extends WidgetWithBounds {
        private final int index;
        private final Rectangle tabBounds;

        Tab(int index) {
            this.index = index;
            this.tabBounds = new Rectangle(bounds.x + 28 * index, bounds.y - 28, 28, 28);
        }

        public DisplayCategory<?> getCategory() {
            return categories.get(index);
        }

        @Override
        public Rectangle getBounds() {
            return tabBounds;
        }

        @Override
        public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
            getCategory().getIcon().render(graphics, new Rectangle(tabBounds.x + 6, tabBounds.y + 6, 16, 16), mouseX, mouseY, delta);
        }

        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            if (!containsMouse(mouseX, mouseY)) return false;
            selectedCategoryIndex = index;
            page = 0;
            method_25423(field_22787, field_22789, field_22790);
            return true;
        }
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
