package net.minecraft;

/** Stand-in for Minecraft's SpecialCraftingRecipe (class_1852): a crafting recipe written in code rather than data. */
public abstract class class_1852 implements class_3955 {
    private final class_7710 category;

    public class_1852(class_7710 category) {
        this.category = category;
    }

    /** isIgnoredInRecipeBook */
    public boolean method_8118() {
        return true;
    }

    @Override
    public class_7710 method_45441() {
        return category;
    }

    /** getResult: a special recipe has no fixed result */
    @Override
    public class_1799 method_8110(class_7225.class_7874 registries) {
        return class_1799.field_8037;
    }
}
