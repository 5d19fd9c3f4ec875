package snownee.jade.addon.harvest;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_7923;

/** Stand-in for Jade's HarvestToolProvider: the tools that mine a block, from the mineable tags. */
public class HarvestToolProvider {
    /** A wooden tool for each mineable tag the state is in, in pickaxe, axe, shovel, hoe order. */
    public static List<class_1799> getTool(class_2680 state, class_1937 level, class_2338 pos) {
        List<class_1799> tools = new ArrayList<>();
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
