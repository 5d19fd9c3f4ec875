package snownee.jade.api;

import net.minecraft.class_2960;

/** Stand-in for Jade's JadeIds: ids of Jade's own providers and options. */
public final class JadeIds {
    private JadeIds() {
    }

    public static final class_2960 MC_HARVEST_TOOL = class_2960.method_60656("harvest_tool");
    public static final class_2960 MC_HARVEST_TOOL_NEW_LINE = class_2960.method_60656("harvest_tool.new_line");
    public static final class_2960 MC_CROP_PROGRESS = class_2960.method_60656("crop_progress");
    public static final class_2960 MC_CHICKEN_EGG = class_2960.method_60656("chicken_egg");
}
