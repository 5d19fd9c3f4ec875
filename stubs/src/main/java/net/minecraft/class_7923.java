package net.minecraft;

/** Stand-in for Minecraft's Registries (class_7923): the static registries, each also listed in the root registry. */
public final class class_7923 {
    /** REGISTRIES (the root registry) */
    public static final class_2378<class_2378<?>> field_41167 =
            new class_2370<>(class_5321.method_29180(class_2960.method_60656("root")));
    /** BLOCK */
    public static final class_7922<class_2248> field_41175 = defaulted(class_7924.field_41254, "air");
    /** ITEM */
    public static final class_7922<class_1792> field_41178 = defaulted(class_7924.field_41197, "air");
    /** ENTITY_TYPE */
    public static final class_7922<class_1299<?>> field_41177 = defaulted(class_7924.field_41266, "pig");
    /** SOUND_EVENT */
    public static final class_2378<class_3414> field_41172 = simple(class_5321.method_29180(class_2960.method_60656("sound_event")));
    /** DATA_COMPONENT_TYPE */
    public static final class_2378<class_9331<?>> field_49658 = simple(class_7924.field_49659);

    /** CUSTOM_STAT */
    public static final class_2378<class_2960> field_41183 = simple(class_5321.method_29180(class_2960.method_60656("custom_stat")));

    /** RECIPE_TYPE */
    public static final class_2378<class_3956<?>> field_41188 = simple(class_7924.field_41217);

    /** SCREEN_HANDLER */
    public static final class_2378<class_3917<?>> field_41187 = simple(class_5321.method_29180(class_2960.method_60656("menu")));

    private class_7923() {
    }

    private static <T> class_7922<T> defaulted(class_5321<? extends class_2378<T>> key, String defaultId) {
        return root(new class_2348<>(defaultId, key));
    }

    private static <T> class_2378<T> simple(class_5321<? extends class_2378<T>> key) {
        return root(new class_2370<>(key));
    }

    @SuppressWarnings("unchecked")
    private static <T, R extends class_2378<T>> R root(R registry) {
        ((class_2370<class_2378<?>>) field_41167).method_10272(
                (class_5321<class_2378<?>>) (class_5321<?>) registry.method_30517(), registry);
        return registry;
    }
}
