package snownee.jade.addon.harvest;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_7923;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.ITooltip;
import snownee.jade.api.JadeIds;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

/**
 * Stand-in for Jade's HarvestToolProvider: the harvest row of a looked-at block, an icon for each tool that mines it
 * (from the mineable tags); none for a block the player makes no progress on.
 */
public class HarvestToolProvider implements snownee.jade.api.IBlockComponentProvider {
    public static final HarvestToolProvider INSTANCE = new HarvestToolProvider();

    /** appendTooltip: the row, on a line of its own or after the last one as the config says. */
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        class_2680 state = accessor.getBlockState();
        class_1657 player = accessor.getPlayer();
        if (state.method_26165(player, accessor.getLevel(), accessor.getPosition()) <= 0.0F) return;
        List<IElement> row = getText(accessor, config);
        for (int i = 0; i < row.size(); i++) {
            if (i == 0 && config.get(JadeIds.MC_HARVEST_TOOL_NEW_LINE)) tooltip.add(row.get(i));
            else tooltip.append(row.get(i));
        }
    }

    @Override
    public class_2960 getUid() {
        return JadeIds.MC_HARVEST_TOOL;
    }

    /** getText: the tool icons. */
    public List<IElement> getText(BlockAccessor accessor, IPluginConfig config) {
        List<IElement> row = new ArrayList<>();
        for (class_1799 tool : getTool(accessor.getBlockState(), accessor.getLevel(), accessor.getPosition())) {
            row.add(IElementHelper.get().item(tool, 0.75F));
        }
        return row;
    }

    /** A wooden tool for each mineable tag the state is in, in pickaxe, axe, shovel, hoe order. */
    public static List<class_1799> getTool(class_2680 state, class_1937 level, class_2338 pos) {
        List<class_1799> tools = new ArrayList<>();
        // This stub always offers the wooden tool of each kind. Jade offers the lowest tier of
        // each kind that can harvest the block, and it has more tool handlers, such as shears.
        if (state.method_26164(class_3481.field_33715)) add(tools, "wooden_pickaxe");
        if (state.method_26164(class_3481.field_33713)) add(tools, "wooden_axe");
        if (state.method_26164(class_3481.field_33716)) add(tools, "wooden_shovel");
        if (state.method_26164(class_3481.field_33714)) add(tools, "wooden_hoe");
        return tools;
    }

    /** Adds the item by its minecraft id when the item registry holds it. */
    private static void add(List<class_1799> tools, String id) {
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60656(id));
        if (item != null && item != class_1802.field_8162) tools.add(new class_1799(item));
    }
}
