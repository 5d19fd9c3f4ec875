package ixveren.java.client.compat.jade;

import ixveren.java.harvest.HarvestTable;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_241;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

import snownee.jade.addon.harvest.HarvestToolProvider;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.theme.IThemeHelper;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

/**
 * Jade harvest row for blocks in {@link HarvestTable}: the tool icons followed by a green tick, a
 * yellow tick or a red cross depending on the held item.
 */
@Environment(EnvType.CLIENT)
public final class BtoJadeHarvest {

    /** Status codes as returned by {@link HarvestTable#status}. */
    public static final char FULL = 'F';
    /**
     * These must match what HarvestTable.status returns. Any other code is drawn as the red cross.
     */
    public static final char PARTIAL = 'P';
    public static final char NONE = 'N';

    private BtoJadeHarvest() {}

    private static final class_2561 CHECK = class_2561.method_43470("\u2714");
    private static final class_2561 CROSS = class_2561.method_43470("\u2715");
    private static final int YELLOW = 0xFFE040;
    /**
     * Zero height keeps the icons from adding to the line height, and 10 is the horizontal step
     * between them.
     */
    private static final class_241 ITEM_SIZE = new class_241(10, 0);

    /** {@code true} where the harvest table has an entry for this block. */
    public static boolean knows(class_2248 block) {
        return HarvestTable.entry(block) != null;
    }

    public static char status(class_2248 block, class_1799 held) {
        return HarvestTable.status(block, held);
    }

    public static List<IElement> elements(BlockAccessor accessor, boolean newLine) {
        class_2248 block = accessor.getBlockState().method_26204();
        HarvestTable.Entry e = HarvestTable.entry(block);
        // null means the block is not in the table. An empty list, returned at the tools check,
        // means no tool could be found, so no row or mark is drawn.
        if (e == null) return null;
        List<class_1799> tools = new ArrayList<>();
        if (e.icons().isEmpty()) {
            // No icons listed in the table: use Jade's own tool lookup.
            tools.addAll(HarvestToolProvider.getTool(accessor.getBlockState(), accessor.getLevel(), accessor.getPosition()));
        } else {
            for (class_2960 id : e.icons()) {
                class_1792 item = class_7923.field_41178.method_10223(id);
                if (item != null) tools.add(new class_1799(item));
            }
        }
        if (tools.isEmpty()) return List.of();
        int offsetY = -3;

        IElementHelper helper = IElementHelper.get();
        List<IElement> elements = new ArrayList<>();
        // On a new line the spacer gives 10 of height. Otherwise it gives a gap of 5 after the
        // preceding text.
        elements.add(helper.spacer(newLine ? -2 : 5, newLine ? 10 : 0));
        for (class_1799 tool : tools) {
            elements.add(helper
                .item(tool, 0.75F)
                .translate(new class_241(-1, offsetY))
                .size(ITEM_SIZE)
                .message(null)
            );
        }
        // The mark follows the item held in the main hand.
        char s = status(block, accessor.getPlayer().method_6047());
        IThemeHelper t = IThemeHelper.get();
        class_5250 tick = switch (s) {
            case FULL -> t.success(CHECK);
            // PARTIAL has no theme colour and uses a fixed yellow. The copy leaves the shared
            // CHECK text unstyled.
            case PARTIAL -> CHECK.method_27661().method_27696(class_2583.field_24360.method_36139(YELLOW));
            default -> t.danger(CROSS);
        };
        elements.add(helper
            .text(tick)
            .scale(0.75F)
            .zOffset(800)
            .size(class_241.field_1340)
            .translate(new class_241(-3, offsetY + 6.25F))
        );
        return elements;
    }
}
