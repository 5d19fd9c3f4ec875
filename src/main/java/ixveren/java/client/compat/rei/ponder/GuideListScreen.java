package ixveren.java.client.compat.rei.ponder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_3965;
import net.minecraft.class_437;

/** The guide list: three columns (machines, plants, other) with a search box centred at the top,
 *  sorted A-Z by label. Clicking an entry opens its PonderScreen. */
@Environment(EnvType.CLIENT)
public final class GuideListScreen extends class_437 {

    private static final class_2960 BUTTON = class_2960.method_60656("widget/button");
    private static final class_2960 BUTTON_HOVER = class_2960.method_60656("widget/button_highlighted");
    private static final int ROW = 22;
    private static final int ENTRY_H = 20;
    private static final int TOP = 60;
    /** Y of the column headers, above TOP. */
    private static final int HEADER = 48;

    /** Opens a guide (or this list); defaults to G and can be rebound in Controls. */
    public static class_304 key;

    /** Fabric registration; call once from the client initializer. */
    public static void register() {
        // 71 is GLFW's key code for G, the default named above. The binding is registered under
        // this translation key and category, so changing either string drops any rebinding a
        // player has saved.
        key = KeyBindingHelper.registerKeyBinding(new class_304("key.better-than-ocelots.guides", class_3675.class_307.field_1668, 71, "key.categories.better-than-ocelots"));
        // Only reacts while no screen is open; sneaking skips the looked-at guide and opens the list.
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // Drains every press queued this tick. A press made while a screen is open or before a
            // player exists is consumed and discarded, so it never fires later.
            while (key.method_1436()) {
                if (mc.field_1755 != null || mc.field_1724 == null) continue;
                // Sneaking forces null, so the list opens even when a guide is looked at.
                PonderScenes.Guide g = mc.field_1724.method_5715() ? null : lookedAt(mc);
                mc.method_1507(g != null ? new PonderScreen(g, null) : new GuideListScreen());
            }
        });
    }

    /** The guide of the block under the crosshair first, else the held item (mainhand then offhand). */
    static PonderScenes.Guide lookedAt(class_310 mc) {
        // Block targets resolve by their world-dependent pick stack, falling back to the block's item.
        if (mc.field_1765 instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332 && mc.field_1687 != null) {
            class_2338 pos = hit.method_17777();
            class_2680 state = mc.field_1687.method_8320(pos);
            // The pick stack may be empty or have no guide, so the block's own item is tried next.
            PonderScenes.Guide g = PonderScenes.forItem(state.method_26204().method_9574(mc.field_1687, pos, state));
            if (g == null) g = PonderScenes.forItem(new class_1799(state.method_26204().method_8389()));
            if (g != null) return g;
        }
        // Dereferences the player without a check. The tick handler only calls this once it has
        // checked the player is non-null.
        PonderScenes.Guide g = PonderScenes.forItem(mc.field_1724.method_6047());
        return g != null ? g : PonderScenes.forItem(mc.field_1724.method_6079());
    }

    /** One list entry and the column it belongs to. */
    @Environment(EnvType.CLIENT)
    private record Entry(PonderScenes.Guide guide, class_1799 icon, String label, int column) {}

    /** An entry at its unscrolled screen position. */
    @Environment(EnvType.CLIENT)
    private record Placed(Entry entry, int x, int y) {}

    /** Every entry, and the ones matching the current search. */
    private final List<Entry> all = new ArrayList<>();
    /**
     * May be the same list as all, or the unmodifiable result of a stream filter. It is only read,
     * never modified.
     */
    private List<Entry> shown = new ArrayList<>();
    private class_342 search;
    /** Scroll offset in pixels within the column region. */
    private float scroll;

    /** Number of columns. */
    private static final int COLUMNS = 3;

    public GuideListScreen() {
        super(class_2561.method_43471("guide.better-than-ocelots.list.title"));
        for (PonderScenes.Guide guide : PonderScenes.all()) {
            // The three columns: machines, plants, other
            int column = PonderCrops.isPlant(guide) ? 1 : PonderMore.isOther(guide) ? 2 : 0;
            all.add(new Entry(guide, guide.icon(), PonderScenes.label(guide), column));
        }
        // Sorting once here is enough: filtering keeps this order, so each column's rows stay A-Z.
        all.sort((a, b) -> a.label().compareToIgnoreCase(b.label()));
        shown = all;
    }

    @Override
    protected void method_25426() {
        // The box is rebuilt on every layout pass, and filter() then re-clamps scroll against the
        // current screen height.
        search = new class_342(field_22793, field_22789 / 2 - 100, 22, 200, 18, class_2561.method_43471("guide.better-than-ocelots.list.search"));
        search.method_47404(class_2561.method_43471("guide.better-than-ocelots.list.search").method_27692(class_124.field_1063));
        search.method_1863(text -> filter());
        method_37063(search);
        filter();
    }

    /** Filters the entries by the search text. */
    private void filter() {
        // Before the box exists the query is empty, so every entry is shown.
        String q = search == null ? "" : search.method_1882().trim().toLowerCase(Locale.ROOT);
        shown = q.isEmpty() ? all : all.stream().filter(e -> e.label().toLowerCase(Locale.ROOT).contains(q)).toList();
        // Keep the scroll inside the new extent.
        scroll = class_3532.method_15363(scroll, 0.0F, maxScroll());
    }

    /** Column width: a third of the screen less gutters, at most 170px. */
    private int entryWidth() {
        // Example: a 480px screen gives (450)/3 - 4 = 146; a 600px screen gives 186, clamped to
        // 170.
        return Math.min(170, (field_22789 - 30) / COLUMNS - 4);
    }

    /** Left edge of a column: the three-column block centred with a 6px gutter between. */
    private int columnX(int column) {
        int w = entryWidth();
        // 3w + 12 covers three columns and two 6px gutters. With w = 146 on a 480px screen that is
        // 450, so left = 240 - 225 = 15.
        int left = field_22789 / 2 - (COLUMNS * w + 12) / 2;
        return left + column * (w + 6);
    }

    /** Scroll viewport bottom edge. */
    private int bottom() {
        return field_22790 - 12;
    }

    /** Each column's rows top-down. */
    private List<Placed> layout() {
        List<Placed> out = new ArrayList<>();
        int[] rows = new int[COLUMNS];
        for (Entry e : shown) {
            // Post-increment gives each column its own running row index, independent of the other
            // columns.
            int row = rows[e.column()]++;
            out.add(new Placed(e, columnX(e.column()), TOP + row * ROW));
        }
        return out;
    }

    /** Scroll extent: the tallest column minus the viewport. */
    private float maxScroll() {
        int[] rows = new int[COLUMNS];
        for (Entry e : shown) rows[e.column()]++;
        int most = Math.max(rows[0], Math.max(rows[1], rows[2]));
        // Example: height 240 gives bottom 228, a 168px viewport; a 10-row column needs 220px, so
        // the maximum scroll is 52. Short columns give 0.
        return Math.max(0, most * ROW - (bottom() - TOP));
    }

    /** The entry whose visible row contains the point, or null (the header strip above TOP is inert). */
    private Entry entryAt(double mx, double my) {
        // Mirrors the render clip, so rows scrolled under the header or past the bottom cannot be
        // clicked.
        if (my < TOP || my >= bottom()) return null;
        int w = entryWidth();
        for (Placed pl : layout()) {
            // Rounds scroll the same way rendering does, so the hit box matches the drawn row.
            int y = pl.y() - Math.round(scroll);
            if (mx >= pl.x() && mx < pl.x() + w && my >= y && my < y + ENTRY_H) return pl.entry();
        }
        return null;
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        method_52752(g);
        g.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFF);
        super.method_25394(g, mouseX, mouseY, partialTick); // the search box
        // Column headers stay fixed above the scrolling rows.
        int w = entryWidth();
        g.method_27534(field_22793, class_2561.method_43471("guide.better-than-ocelots.list.machines"), columnX(0) + w / 2, HEADER, 0xFFE060);
        g.method_27534(field_22793, class_2561.method_43471("guide.better-than-ocelots.list.plants"), columnX(1) + w / 2, HEADER, 0x9BE07A);
        g.method_27534(field_22793, class_2561.method_43471("guide.better-than-ocelots.list.other"), columnX(2) + w / 2, HEADER, 0x8FC7FF);

        Entry hovered = entryAt(mouseX, mouseY);
        // Rows are clipped to the viewport so nothing paints over the header or search box.
        g.method_44379(0, TOP, field_22789, bottom());
        for (Placed pl : layout()) {
            Entry e = pl.entry();
            int x = pl.x();
            int y = pl.y() - Math.round(scroll);
            // Skips rows entirely outside the viewport; partly visible rows are drawn and clipped.
            if (y + ENTRY_H < TOP || y > bottom()) continue;

            g.method_52706(e == hovered ? BUTTON_HOVER : BUTTON, x, y, w, ENTRY_H);
            g.method_51427(e.icon(), x + 3, y + 2);
            String label = e.label();
            // Leaves 20px for the icon area plus 6px padding; the label starts at x + 23.
            int room = w - 20 - 6;
            // Trims to the room less the ellipsis width, so the text with "..." still fits.
            if (field_22793.method_1727(label) > room) label = field_22793.method_27523(label, room - field_22793.method_1727("...")) + "...";
            g.method_25303(field_22793, label, x + 23, y + 6, e == hovered ? 0xFFFFA0 : 0xFFFFFF);
        }
        g.method_44380();
        if (shown.isEmpty()) {
            g.method_27534(field_22793, class_2561.method_43471("guide.better-than-ocelots.list.none"), field_22789 / 2, TOP + 10, 0xA0A0A0);
        }
        // Full label on hover only when the row clipped it
        if (hovered != null && field_22793.method_1727(hovered.label()) > w - 20 - 6) g.method_51438(field_22793, class_2561.method_43470(hovered.label()), mouseX, mouseY);

    }

    @Override
    public void method_25420(class_332 g, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The search box gets the click first, so clicking it never opens an entry.
        if (super.method_25402(mouseX, mouseY, button)) return true;
        Entry e = entryAt(mouseX, mouseY);
        if (button == 0 && e != null) {
            class_310 mc = class_310.method_1551();
            // Plays the click sound before switching screens.
            mc.method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
            // Passes this list as the second argument, where the key path passes null.
            mc.method_1507(new PonderScreen(e.guide(), this));
            return true;
        }
        return false;
    }

    /** Wheel scroll over the column region. */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // One wheel notch moves one row (22px), clamped to 0..maxScroll().
        scroll = class_3532.method_15363(scroll - (float) scrollY * ROW, 0.0F, maxScroll());
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // The guide key closes the list while not typing in the search box.
        if (!search.method_25370() && key != null && key.method_1417(keyCode, scanCode)) {
            method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25421() {
        return true;
    }
}
