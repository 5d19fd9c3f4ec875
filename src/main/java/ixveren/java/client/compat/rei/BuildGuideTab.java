package ixveren.java.client.compat.rei;

import ixveren.java.client.compat.rei.ponder.GuideMemory;
import ixveren.java.client.compat.rei.ponder.PonderScenes;
import ixveren.java.client.compat.rei.ponder.PonderScreen;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.widgets.Panel;
import me.shedaniel.rei.api.client.gui.widgets.Tooltip;
import me.shedaniel.rei.api.client.gui.widgets.WidgetWithBounds;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_364;
import net.minecraft.class_7923;

/**
 * A tab beside a REI display page that opens the build guide ({@link PonderScreen}) for it. Which
 * guide, if any, is decided by {@link #forDisplays}.
 */
@Environment(EnvType.CLIENT)
public final class BuildGuideTab extends WidgetWithBounds {

    /** Width and height of the tab. */
    public static final int SIZE = 24;

    private static final class_2960 ANVIL = class_2960.method_60656("textures/gui/container/anvil.png");

    // the hammer's region of the vanilla anvil texture, used as the tab's icon
    private static final int HAMMER_U = 17;

    private static final int HAMMER_V = 7;

    private static final int HAMMER_W = 30;

    private static final int HAMMER_H = 30;

    private final Rectangle bounds;

    private final Panel base;

    private final PonderScenes.Guide guide;

    private BuildGuideTab(int x, int y, PonderScenes.Guide guide) {
        this.bounds = new Rectangle(x, y, SIZE, SIZE);
        this.base = Widgets.createCategoryBase(bounds);
        this.guide = guide;
    }

    /**
     * As {@link #forDisplays(class_2960, List, List, List, List, int, int)}, with the page's displays
     * as the whole tab and no noticed results or ingredients.
     */
    public static BuildGuideTab forDisplays(class_2960 category, List<Display> displays, int x, int y) {
        // The page itself stands in as the whole tab, so the fallback only matches this page's
        // outputs.
        return forDisplays(category, displays, displays, List.of(), List.of(), x, y);
    }

    /**
     * The tab for a display page, or null when no guide applies. Tried in order:
     * <ul>
     *   <li>the noticed {@code results} that are among the page's outputs;</li>
     *   <li>the noticed {@code ingredients} that are among the page's inputs or the category's
     *       workstations;</li>
     *   <li>the guide of the machine behind the category ({@link #forCategory}).</li>
     * </ul>
     * A guide found this way is remembered. Otherwise the last remembered guide is reused when it
     * was found for the same category and one of its triggers is among {@code wholeTab}'s outputs.
     */
    public static BuildGuideTab forDisplays(class_2960 category, List<Display> displays, List<Display> wholeTab,
                                            List<?> results, List<?> ingredients, int x, int y) {
        PonderScenes.Guide fresh = null;

        final var produced = new HashSet<class_1792>();
        final var input = new HashSet<class_1792>();

        for (var display : displays) {
            collect(display.getOutputEntries(), produced);
            collect(display.getInputEntries(), input);
        }

        // the category's workstations count as inputs too
        if (category != null) {
            try {
                // A category the registry cannot look up only loses its workstations; the other
                // lookups still run.
                collect(CategoryRegistry.getInstance().get(CategoryIdentifier.of(category)).getWorkstations(), input);
            } catch (RuntimeException e) {
                // a category that can't be looked up just contributes no workstations
            }
        }

        // Precedence is noticed results, then noticed ingredients, then the category's machine.
        // The first non-null guide wins.
        fresh = lookedUp(results, produced);

        if (fresh == null) {
            fresh = lookedUp(ingredients, input);
        }

        if (fresh == null && category != null) {
            fresh = forCategory(category);
        }

        if (fresh != null) {
            // Shared static memory. It is overwritten every time any page finds a guide, so the
            // last page resolved decides the fallback.
            GuideMemory.last = fresh;
            GuideMemory.lastCategory = category;
            return new BuildGuideTab(x, y, fresh);
        }

        // reuse the last guide on the same category if the whole tab still produces one of its triggers
        if (GuideMemory.last != null && category != null && category.equals(GuideMemory.lastCategory)) {
            final var whole = new HashSet<class_1792>();

            for (var display : wholeTab) {
                collect(display.getOutputEntries(), whole);
            }

            for (var trigger : GuideMemory.last.triggers()) {
                // Triggers are item ids resolved through the item registry, because the collected
                // sets hold items, not stacks or ids.
                if (whole.contains(class_7923.field_41178.method_10223(trigger))) {
                    return new BuildGuideTab(x, y, GuideMemory.last);
                }
            }
        }

        // Null means no tab should be shown for this page.
        return null;
    }

    private static void collect(List<EntryIngredient> ingredients, Set<class_1792> into) {
        for (var ingredient : ingredients) {
            for (final EntryStack<?> entry : ingredient) {
                // Only non-empty item stacks count. Fluids and other entry types are ignored.
                if (entry.getValue() instanceof class_1799 stack && !stack.method_7960()) {
                    into.add(stack.method_7909());
                }
            }
        }
    }

    /** The guide of the first noticed item entry that {@code onPage} holds and that has a guide. */
    private static PonderScenes.Guide lookedUp(List<?> entries, Set<class_1792> onPage) {
        for (var entry : entries) {
            // Entries that are not item EntryStacks are skipped. An item that is not on the page
            // is also skipped, so a noticed item elsewhere cannot pick the guide.
            if (entry instanceof EntryStack<?> stack && stack.getValue() instanceof class_1799 item
                    && onPage.contains(item.method_7909())) {
                final var guide = PonderScenes.forItem(item);

                if (guide != null) {
                    return guide;
                }
            }
        }

        return null;
    }

    /** The machine item whose guide stands for a better-than-ocelots category, by category path. */
    private static final Map<String, String> CATEGORY_MACHINES = Map.ofEntries(
            Map.entry("crucible", "bwt:crucible"),
            Map.entry("stoked_crucible", "bwt:crucible"),
            Map.entry("cauldron", "bwt:cauldron"),
            Map.entry("stoked_cauldron", "bwt:cauldron"),
            Map.entry("saw", "bwt:saw"),
            Map.entry("stonecutter", "minecraft:stonecutter"),
            Map.entry("kiln", "better-than-ocelots:kiln"),
            Map.entry("mill_stone", "bwt_hct:modern_mill_stone"),
            Map.entry("turntable", "bwt:turntable"),
            Map.entry("hopper_filter", "bwt:hopper"),
            Map.entry("loom", "minecraft:loom"),
            Map.entry("blast_furnace_smelting", "better-than-ocelots:blast_furnace_brick"),
            Map.entry("industrial_smelter", "better-than-ocelots:industrial_smelter"));

    private static PonderScenes.Guide forCategory(class_2960 categoryId) {
        // Only better-than-ocelots categories map to a machine; other namespaces get no category
        // guide.
        if (!categoryId.method_12836().equals("better-than-ocelots")) {
            return null;
        }

        final var machine = CATEGORY_MACHINES.get(categoryId.method_12832());

        // A category path missing from CATEGORY_MACHINES gives no guide.
        return machine == null ? null : PonderScenes.forItem(new class_1799(
                class_7923.field_41178.method_10223(class_2960.method_60654(machine))));
    }

    @Override
    public Rectangle getBounds() {
        return bounds;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        final boolean hovered = bounds.contains(mouseX, mouseY);

        base.method_25394(graphics, mouseX, mouseY, delta);

        if (!hovered) {
            // darken inside the panel's border while not hovered
            graphics.method_25294(bounds.x + 2, bounds.y + 2, bounds.getMaxX() - 2, bounds.getMaxY() - 2,
                    0x50000000);
        }

        // The icon is dimmed to 55% when not hovered.
        final float shade = hovered ? 1.0f : 0.55f;
        graphics.method_51422(shade, shade, shade, 1.0f);
        // Draws the 30x30 hammer region, scaled to 16x16 at a 4px inset. That centres it in the
        // 24px tab, since 4 + 16 + 4 = 24. The texture size is given as 256x256.
        graphics.method_25293(ANVIL, bounds.x + 4, bounds.y + 4, 16, 16, HAMMER_U, HAMMER_V, HAMMER_W, HAMMER_H, 256, 256);
        // Resets the tint to white so later drawing is not dimmed.
        graphics.method_51422(1.0f, 1.0f, 1.0f, 1.0f);

        if (hovered) {
            Tooltip.create(new Point(mouseX, mouseY),
                    class_2561.method_43471("guide.better-than-ocelots.tab"),
                    guide.icon().method_7964().method_27661().method_27692(class_124.field_1080)).queue();
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only the left button inside the bounds opens the guide. Returning true consumes the
        // click.
        if (button == 0 && bounds.contains(mouseX, mouseY)) {
            final var mc = class_310.method_1551();
            mc.method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0f));
            mc.method_1507(new PonderScreen(guide, mc.field_1755));
            return true;
        }

        return false;
    }

    @Override
    public List<? extends class_364> method_25396() {
        // No child elements; this widget handles its own clicks.
        return List.of();
    }
}
