package org.btwr.bind.util;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Stand-in for Bind's ToolRenderManager: sorts a held tool into the category its item tags give (a chisel by
 * {@code c:modern_chisels}), null for none.
 */
public final class ToolRenderManager {
    private ToolRenderManager() {
    }

    public static <T> T getToolCategory(class_1792 item, T pickaxe, T axe, T shovel, T hoe, T sword, T chisel) {
        if (item == null) return null;
        if (is(item, "minecraft", "pickaxes")) return pickaxe;
        if (is(item, "minecraft", "axes")) return axe;
        if (is(item, "minecraft", "shovels")) return shovel;
        if (is(item, "minecraft", "hoes")) return hoe;
        if (is(item, "minecraft", "swords")) return sword;
        return is(item, "c", "modern_chisels") ? chisel : null;
    }

    private static boolean is(class_1792 item, String namespace, String path) {
        return item.method_7854().method_31573(class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(namespace, path)));
    }
}
