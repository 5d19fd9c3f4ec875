package net.minecraft;

/** Stand-in for Minecraft's CraftingRecipe (class_3955): a recipe made on a crafting grid. */
public interface class_3955 extends class_1860<class_9694> {
    /** CRAFTING recipe type (RecipeType.CRAFTING) */
    @Override
    default class_3956<?> method_17716() {
        return class_3956.field_17545;
    }

    /** getCategory */
    class_7710 method_45441();
}
