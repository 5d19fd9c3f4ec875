/*
 * Checks that REI's registries, tab order, entry namespaces and recipe screen hold the categories
 * and displays the pack's `rei_client` entrypoint provides. Registry tests read REI's singleton
 * `CategoryRegistry` and `DisplayRegistry`, with `holds` searching ingredient lists for an item.
 * Screen tests open REI's `DefaultDisplayViewingScreen` through `ReiHost`, click tabs with
 * `showTab` and `clickGuideTab`, and inspect the widgets or the `PonderScreen` that opens.
 * `aFailingModuleDoesNotStopTheRest` clears the category registry and must call `ReiHost.reload`
 * afterwards so the other tests still see full registries.
 */
package ixveren.java.client.compat.rei;

import static org.junit.jupiter.api.Assertions.*;

import ixveren.java.ArcaneScrolls;
import ixveren.java.btwknitting.item.ModItems;
import ixveren.java.client.ClientTestHost;
import ixveren.java.client.compat.rei.ponder.PonderScenes;
import ixveren.java.client.compat.rei.ponder.PonderScreen;
import ixveren.java.onion.Onions;
import ixveren.java.smelter.IndustrialSmelter;

import com.bwt.items.BwtItems;

import java.util.List;
import java.util.Map;

import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.BurningFire;
import me.shedaniel.rei.api.client.gui.widgets.Label;
import me.shedaniel.rei.api.client.gui.widgets.Slot;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.api.common.util.EntryStacks;
import me.shedaniel.rei.impl.ReiHost;
import me.shedaniel.rei.impl.client.config.ConfigObjectImpl;
import me.shedaniel.rei.impl.client.gui.screen.DefaultDisplayViewingScreen;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * J49: the {@code rei_client} entrypoint handed to REI's host fills REI's registries; REI's tab
 * order, entry namespaces and recipe screen (with its build-guide tab) are the woven ones.
 */
class J49ReiTest {
    @BeforeAll
    static void load() {
        ClientTestHost.start();
    }

    /**
     * True when any stack in any of the ingredients is an item stack of `item`; entries of other
     * kinds are skipped by the pattern match.
     */
    private static boolean holds(List<EntryIngredient> ingredients, class_1792 item) {
        return ingredients.stream().anyMatch(i -> i.stream()
                .anyMatch(s -> s.getValue() instanceof class_1799 stack && stack.method_31574(item)));
    }

    @Test
    void pluginRegistersCategoriesInTabOrderAndEachModulesDisplays() {
        CategoryRegistry categories = CategoryRegistry.getInstance();
        // One identifier from each group of modules, including a trader category built by
        // `trades`.
        for (var id : List.of(BtoCategories.CRUCIBLE, BtoCategories.SOUL_FORGE, BtoCategories.FLETCHING,
                BtoCategories.SCRIBING, BtoCategories.MULTIBLOCKS, BtoCategories.trades("cartographer"))) {
            assertTrue(categories.contains(id), id.toString());
        }
        assertInstanceOf(BtoFletchingCategory.class, categories.get(BtoCategories.FLETCHING).getCategory());

        // The identifiers of every category REI holds, kept in registry order.
        List<CategoryIdentifier<?>> registered = categories.getAll().stream()
                .<CategoryIdentifier<?>>map(c -> c.getCategoryIdentifier()).toList();
        // REI's configured tab ordering, cut down to registered categories, is the order the tabs
        // appear in.
        List<String> tabs = ConfigObjectImpl.getInstance().getCategoryOrdering().stream()
                .filter(registered::contains).map(Object::toString).toList();
        // Equal sizes mean every registered category also appears in the configured ordering.
        assertEquals(registered.size(), tabs.size());
        // For example, if `ORDER` is [a, b, x] and the tabs are [a, b, c], `listed` is [a, b], and
        // it must equal the first two tabs.
        List<String> listed = BtoTabOrder.ORDER.stream().filter(tabs::contains).toList();
        assertEquals(listed, tabs.subList(0, listed.size()), "listed tabs come first, in BtoTabOrder's order");

        DisplayRegistry displays = DisplayRegistry.getInstance();
        assertFalse(displays.get(BtoCategories.FLETCHING).isEmpty(), "bwt is loaded: fletching displays");
        // The display must pair the onion input with the roasted onion output in the same recipe.
        assertTrue(displays.get(BtoCategories.SOUL_CAMPFIRE).stream().anyMatch(d -> holds(d.getInputEntries(), Onions.ONION)
                && holds(d.getOutputEntries(), Onions.ROASTED_ONION)), "the shipped campfire recipe, synced to the client's world");
        // Each `TRADERS` row has the trader's name in position 0, which also names its category.
        for (String[] trader : BtoCategories.TRADERS) {
            assertFalse(displays.get(BtoCategories.trades(trader[0])).isEmpty(), trader[0]);
        }
        assertFalse(displays.get(BtoCategories.PIGLIN_BARTERING).isEmpty());
        // Every arcane scroll needs its own scribing display; one scroll missing fails the test.
        for (class_1792 scroll : ArcaneScrolls.SCROLLS.values()) {
            assertTrue(displays.get(BtoCategories.SCRIBING).stream().anyMatch(d -> holds(d.getInputEntries(), scroll)));
        }
        assertTrue(displays.get(BtoCategories.SLOW_CRAFTING).stream()
                .anyMatch(d -> holds(d.getInputEntries(), ModItems.KNITTING_PROJECT)), "btwknitting is provided: knitting");

        assertEquals("better-than-ocelots", EntryStacks.of(ModItems.KNITTING_PROJECT).getContainingNamespace(),
                "merged mods' entries are grouped under the pack");

        // The workstation list of the anvil-crafting category decides which blocks REI offers as
        // stations for it.
        List<EntryIngredient> stations = categories.get(BtoAnvilCrafting.CRAFTING).getWorkstations();
        assertFalse(holds(stations, class_1802.field_8465), "the crafting table is taken out");
        assertTrue(holds(stations, class_1802.field_8782), "the anvil crafts");
    }

    @Test
    void eachOtherModsRecipeTabShowsItsRecipeLoadedFromData() {
        DisplayRegistry displays = DisplayRegistry.getInstance();
        // Every one of these categories must hold at least one display.
        for (var tab : List.of(BtoCategories.CRUCIBLE, BtoCategories.STOKED_CRUCIBLE, BtoCategories.CAULDRON,
                BtoCategories.STOKED_CAULDRON, BtoCategories.SOUL_FORGE, BtoCategories.SAW, BtoCategories.STONECUTTER,
                BtoCategories.KILN, BtoCategories.HOPPER_FILTER, BtoCategories.TURNTABLE, BtoCategories.MILL_STONE,
                BtoCategories.AXE_CRAFTING, BtoCategories.PISTON_PACKING, BtoCategories.INDUSTRIAL_SMELTER)) {
            assertFalse(displays.get(tab).isEmpty(), tab.toString());
        }
        assertTrue(displays.get(BtoCategories.SAW).stream().anyMatch(d -> holds(d.getInputEntries(), class_1802.field_8583)
                && holds(d.getOutputEntries(), BwtItems.sawDustItem)), "bwt's saw recipe, as its data file says");
        class_1792 wicker = org.btwr.self_sustainable.item.ModItems.WICKER_WEAVING;
        assertTrue(displays.get(BtoCategories.SLOW_CRAFTING).stream().anyMatch(d -> holds(d.getOutputEntries(), wicker)),
                "self_sustainable's wicker weaving");
        assertTrue(displays.get(BtoCategories.SMOKER).stream().anyMatch(d -> holds(d.getInputEntries(), class_1802.field_8567))
                && displays.get(BtoCategories.BLAST_FURNACE).stream().anyMatch(d -> holds(d.getInputEntries(), class_1802.field_33400)),
                "self_sustainable's oven recipes: food in the brick smoker, raw ore in the brick blast furnace");
        assertTrue(displays.get(BtoCategories.FLETCHING).stream().anyMatch(d -> holds(d.getOutputEntries(), class_1802.field_8087)),
                "potions carry their default contents, so flint arrows are tipped");
    }

    @Test
    void hiddenVanillaCategoriesAreNotShown() {
        CategoryRegistry categories = CategoryRegistry.getInstance();
        // The anvil category is checked through a category built from its identifier alone, since
        // only the identifier is used for the visibility lookup.
        assertFalse(categories.isCategoryVisible(category(BtoAnvilCrafting.ANVIL)));
        assertTrue(categories.isCategoryVisible(categories.get(BtoCategories.SAW).getCategory()));
    }

    /**
     * Builds a display category that carries only an identifier, a title made from that identifier
     * and an icon, for lookups and for screens whose category is not registered.
     */
    private static DisplayCategory<Display> category(CategoryIdentifier<Display> id) {
        return new DisplayCategory<>() {
            public CategoryIdentifier<Display> getCategoryIdentifier() { return id; }
            public class_2561 getTitle() { return class_2561.method_43470(id.toString()); }
            public Renderer getIcon() { return EntryStacks.of(class_1802.field_8782); }
        };
    }

    @Test
    void aFailingModuleDoesNotStopTheRest() {
        DisplayRegistry displays = DisplayRegistry.getInstance();
        // The scribing count before the rerun is the baseline for the scrolls added again.
        int scribing = displays.get(BtoCategories.SCRIBING).size();
        // Without REI's crafting category the anvil module, which runs first, throws.
        CategoryRegistry.getInstance().clear();
        try {
            // With the categories cleared, the first plugin registers its displays again; the
            // scribing module must still add one display per scroll after the earlier module has
            // thrown.
            ReiHost.plugins().get(0).registerDisplays(displays);
            assertEquals(scribing + ArcaneScrolls.SCROLLS.size(), displays.get(BtoCategories.SCRIBING).size());
        } finally {
            // In a `finally`, so the registries are rebuilt even when the assertion fails.
            ReiHost.reload();
        }
    }

    /** Clicks the open recipe screen's tab of {@code category}; returns the page's widgets of the kind asked. */
    private static <W> List<W> showTab(CategoryIdentifier<?> category, Class<W> kind) {
        // Assumes the client's open screen is REI's recipe screen; otherwise the cast throws.
        DefaultDisplayViewingScreen screen = (DefaultDisplayViewingScreen) class_310.method_1551().field_1755;
        // Finds the tab whose category has the given identifier; `orElseThrow` fails the test if
        // the screen has no such tab.
        DefaultDisplayViewingScreen.Tab tab = screen.method_25396().stream()
                .filter(w -> w instanceof DefaultDisplayViewingScreen.Tab t && t.getCategory().getCategoryIdentifier().equals(category))
                .map(w -> (DefaultDisplayViewingScreen.Tab) w).findFirst().orElseThrow();
        // The click lands one pixel inside the tab's corner, and the screen must report it as
        // handled.
        assertTrue(screen.method_25402(tab.getBounds().x + 1, tab.getBounds().y + 1, 0));
        assertEquals(category, screen.getCurrentCategory().getCategoryIdentifier());
        // Only the widgets of the requested class, read after the click so they belong to the new
        // page.
        return screen.method_25396().stream().filter(kind::isInstance).map(kind::cast).toList();
    }

    @Test
    void recipeKeyShowsEachTabLaidOutByItsCategory() {
        // The recipe key over a baked potato: the Brick Oven bakes it in 80 s, the Brick Smoker in 40 s.
        ReiHost.viewRecipes(new class_1799(class_1802.field_8512));
        // Each tab is checked on the same screen, and the expected time label depends on which tab
        // it is.
        for (var tab : List.of(BtoCategories.SMOKER, BtoCategories.OVEN)) {
            List<Widget> page = showTab(tab, Widget.class);
            // The page must carry exactly one label, with the cooking time.
            assertEquals(List.of(class_2561.method_43469("category.rei.campfire.time", tab == BtoCategories.OVEN ? "80" : "40")),
                    page.stream().filter(w -> w instanceof Label).map(w -> ((Label) w).getMessage()).toList());
            assertTrue(page.stream().anyMatch(w -> w instanceof BurningFire));
            assertTrue(page.stream().anyMatch(w -> w instanceof Slot slot && slot.getNoticeMark() == Slot.OUTPUT
                    && holds(List.of(EntryIngredient.of(slot.getEntries())), class_1802.field_8512)));
        }

        // Over a tipped arrow: the fletching table's square of feather, stick, head and potion, and the arrows.
        ReiHost.viewRecipes(new class_1799(class_1802.field_8087));
        List<Slot> slots = showTab(BtoCategories.FLETCHING, Slot.class);
        // The first four input slots in widget order form the square.
        List<Slot> square = slots.stream().filter(slot -> slot.getNoticeMark() == Slot.INPUT).limit(4).toList();
        // Slot 1 sits one 18-unit slot to the right of slot 0, slot 2 shares slot 0's column, and
        // slot 3 sits one slot below slot 0.
        assertEquals(square.get(0).getBounds().x + 18, square.get(1).getBounds().x);
        assertEquals(square.get(0).getBounds().x, square.get(2).getBounds().x);
        assertEquals(square.get(0).getBounds().y + 18, square.get(3).getBounds().y);
        // The arrows' output slot is drawn without a slot background.
        assertTrue(slots.stream().anyMatch(slot -> slot.getNoticeMark() == Slot.OUTPUT && !slot.isBackgroundEnabled()
                && holds(List.of(EntryIngredient.of(slot.getEntries())), class_1802.field_8087)));
        class_310.method_1551().field_1755.method_25404(256, 0, 0);
    }

    /** Opens REI's recipe screen on the page and clicks its build-guide tab; returns the screen it opened. */
    @SuppressWarnings("unchecked")
    private static <D extends Display> PonderScreen open(CategoryIdentifier<D> category, List<Display> page,
                                                         List<EntryStack<?>> results) {
        // A registered category is used as it is; otherwise a bare category is built from the
        // identifier.
        DisplayCategory<?> tab = CategoryRegistry.getInstance().contains(category)
                ? CategoryRegistry.getInstance().get(category).getCategory()
                : category((CategoryIdentifier<Display>) (CategoryIdentifier<?>) category);
        // The screen gets a single tab holding a copy of the page, with `results` as the noticed
        // stacks.
        class_310.method_1551().method_1507(new DefaultDisplayViewingScreen(Map.of(tab, List.copyOf(page)), results, List.of()));
        return clickGuideTab();
    }

    /** Clicks the open recipe screen's build-guide tab, if it has one; returns the screen it opened, else null. */
    private static PonderScreen clickGuideTab() {
        DefaultDisplayViewingScreen screen = (DefaultDisplayViewingScreen) class_310.method_1551().field_1755;
        // Returns null when the current page has no build-guide tab, which lets a test assert that
        // no guide is offered.
        BuildGuideTab guide = screen.method_25396().stream().filter(w -> w instanceof BuildGuideTab)
                .map(w -> (BuildGuideTab) w).findFirst().orElse(null);
        if (guide == null) return null;
        assertTrue(screen.method_25402(guide.getBounds().x + 1, guide.getBounds().y + 1, 0), "the click reaches the tab");
        // The cast fails the test if the click opened anything other than a guide screen.
        return (PonderScreen) class_310.method_1551().field_1755;
    }

    @Test
    void buildGuideTabOpensTheGuideAndPlaysItsScenes() {
        // The recipe key over the industrial smelter: its multiblock page, whose guide tab opens the smelter's guide.
        class_1799 smelter = new class_1799(IndustrialSmelter.ICON);
        ReiHost.viewRecipes(smelter);
        // The guide tab belongs to the multiblock page, so that tab has to be shown first.
        showTab(BtoCategories.MULTIBLOCKS, Widget.class);
        PonderScreen screen = clickGuideTab();
        // The guide's title must be the label of the scenes picked for the smelter's item.
        assertEquals(PonderScenes.label(PonderScenes.forItem(smelter)), screen.method_25440().getString());

        class_310 mc = class_310.method_1551();
        screen.method_25423(mc, 400, 300);
        // The shared list grows with every state drawn, so a difference in its size across one
        // render counts what that render drew.
        List<?> drawn = mc.method_1541().drawnStates;
        int before = drawn.size();
        screen.method_25394(new class_332(), 0, 0, 0);
        // The number of states drawn at the first frame, before the clock has moved.
        int atStart = drawn.size() - before;
        // 40 client ticks move the scene forward, so more blocks should be placed by the next
        // render.
        for (int i = 0; i < 40; i++) mc.method_1574();
        class_332 playing = new class_332();
        before = drawn.size();
        screen.method_25394(playing, 0, 0, 0);
        assertTrue(drawn.size() - before > atStart, "blocks fall into place as the clock runs");
        assertTrue(playing.calls.stream().anyMatch(c -> c.contains("||")), "playing shows pause");
        // 2000 further ticks run past the end of the scene, after which the pause control is no
        // longer drawn.
        for (int i = 0; i < 2000; i++) mc.method_1574();
        class_332 ended = new class_332();
        screen.method_25394(ended, 0, 0, 0);
        assertTrue(ended.calls.stream().noneMatch(c -> c.contains("||")), "the clock stops at the scene's end");
    }

    @Test
    void guideComesFromTheNoticedStackThenTheCategoryMachine() {
        // A loom page with no entries at all, so no stack on the page can pick the guide.
        Display loomPage = new BtoRecipeDisplay(BtoCategories.LOOM, List.of(), List.of());
        PonderScreen byCategory = open(BtoCategories.LOOM, List.of(loomPage), List.of());
        // With nothing on the page, the guide falls back to the category's machine.
        assertEquals(PonderScenes.label(PonderScenes.forItem(new class_1799(class_1802.field_8772))),
                byCategory.method_25440().getString());
        // A stack noticed elsewhere but not on the page does not pick the guide.
        EntryStack<class_1799> windmill = EntryStacks.of(new class_1799(BwtItems.windmillItem));
        // A noticed stack that is not on the page gives the same guide as noticing nothing.
        assertEquals(byCategory.method_25440().getString(),
                open(BtoCategories.LOOM, List.of(loomPage), List.of(windmill)).method_25440().getString());
        Display other = new BtoRecipeDisplay(BtoCategories.LOOM, List.of(), List.of());
        // A category with no guide machine shows no build-guide tab, so `open` returns null.
        assertNull(open(CategoryIdentifier.of("minecraft", "plugins/smelting"), List.of(other), List.of()));
    }
}
