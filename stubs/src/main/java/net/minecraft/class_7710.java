package net.minecraft;

/** Stand-in for Minecraft's CraftingRecipeCategory (class_7710): the recipe book tab of a crafting recipe. */
public enum class_7710 {
    /** BUILDING */
    field_40251,
    /** REDSTONE */
    field_40252,
    /** EQUIPMENT */
    field_40253,
    /** MISC */
    field_40254
}
