package net.minecraft;

/** Stand-in for Minecraft's CraftingTableBlock (class_2304): using it opens the crafting menu at it. */
public class class_2304 extends class_2248 {
    public class_2304(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.method_8608()) {
            // No crafting-table stat is counted, unlike Minecraft.
            player.method_17355(new class_747((syncId, inventory, p) -> new class_1714(syncId, inventory,
                    class_3914.method_17392(world, pos)), class_2561.method_43471("container.crafting")));
        }
        return class_1269.method_29236(world.method_8608());
    }
}
