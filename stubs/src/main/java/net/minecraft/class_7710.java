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
    field_40254;

    /** The category a recipe file names ("building", "redstone", "equipment", "misc"); misc when it names none. */
    public static class_7710 byName(Object name) {
        int i = java.util.List.of("building", "redstone", "equipment").indexOf(name);
        return i < 0 ? field_40254 : values()[i];
    }
}
