package org.btwr.bind.block;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2738;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import org.btwr.bind.util.ToolRenderManager;

/**
 * Stand-in for Bind's placed tool block ({@code bind:placed_tool}, registered when Bind loads): a tool laid on a
 * block, on a face and facing; its block entity holds the tool ("ToolStack") and the category Bind shows it by.
 * A sneaking player using a tool (an item Bind has a category for) on a block's top lays it there, through
 * UseBlockCallback.
 */
public class PlacedToolBlock extends class_2248 implements class_2343 {
    public static final class_2248 PLACED_TOOL = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_60655("bind", "placed_tool"), new PlacedToolBlock(class_4970.class_2251.method_9637().method_9632(0.5F)));

    static {
        UseBlockCallback.EVENT.register(PlacedToolBlock::placeTool);
    }

    /** The categories a tool is shown by. */
    public enum Category { PICKAXE, AXE, SHOVEL, HOE, SWORD, CHISEL }

    public PlacedToolBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /** Lays the sneaking player's held tool on the air above the block's top, facing the way the player looks. */
    private static class_1269 placeTool(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit) {
        class_1799 held = player.method_5998(hand);
        class_2338 pos = hit.method_17777().method_10084();
        if (!player.method_5715() || hit.method_17780() != class_2350.field_11036
                || !world.method_8320(pos).method_26215() || category(held) == null) {
            return class_1269.field_5811;
        }
        if (!world.method_8608()) {
            world.method_8652(pos, PLACED_TOOL.method_9564().method_11657(class_2741.field_12555, class_2738.field_12475)
                    .method_11657(class_2741.field_12481, player.method_5735()), 3);
            ((Entity) world.method_8321(pos)).setTool(player.method_31549().field_7477 ? held.method_7972() : held.method_7971(1));
        }
        return class_1269.method_29236(world.method_8608());
    }

    /** The category Bind shows a tool by, from ToolRenderManager; null for none. */
    private static Category category(class_1799 tool) {
        return tool.method_7960() ? null : ToolRenderManager.getToolCategory(tool.method_7909(), Category.PICKAXE,
                Category.AXE, Category.SHOVEL, Category.HOE, Category.SWORD, Category.CHISEL);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12555, class_2741.field_12481);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new Entity(pos, state);
    }

    /** The placed tool's block entity. */
    public static class Entity extends class_2586 {
        public static final class_2591<Entity> TYPE = new class_2591<>(Entity::new, PLACED_TOOL);
        private class_1799 tool = class_1799.field_8037;
        private Category category;

        public Entity(class_2338 pos, class_2680 state) {
            super(TYPE, pos, state);
        }

        public class_1799 getTool() {
            return tool;
        }

        /** The category the tool is shown by, from ToolRenderManager; null for none. */
        public Category getCategory() {
            return category;
        }

        private void setTool(class_1799 tool) {
            this.tool = tool;
            this.category = category(tool);
        }

        @Override
        protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
            setTool(nbt.method_10545("ToolStack") ? class_1799.method_57359(registries, nbt.method_10562("ToolStack")).orElse(class_1799.field_8037)
                    : class_1799.field_8037);
        }

        @Override
        protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
            if (!tool.method_7960()) nbt.method_10566("ToolStack", tool.method_57358(registries));
        }
    }
}
