package net.minecraft;

/** Stand-in for Minecraft's SpecialRecipeSerializer (class_1866): the serializer of a recipe that only has a category. */
public class class_1866<T extends class_3955> implements class_1865<T> {
    private final class_7709<T> factory;

    public class_1866(class_7709<T> factory) {
        this.factory = factory;
    }

    /** Makes the recipe for a category (what reading one from data does). */
    public T create(class_7710 category) {
        return factory.create(category);
    }

    @Override
    public com.mojang.serialization.MapCodec<T> method_53736() {
        return com.mojang.serialization.MapCodec.of(map -> create(class_7710.byName(map.get("category"))));
    }

    /** Stand-in for SpecialRecipeSerializer.Factory (class_7709). */
    @FunctionalInterface
    public interface class_7709<T extends class_3955> {
        T create(class_7710 category);
    }
}
