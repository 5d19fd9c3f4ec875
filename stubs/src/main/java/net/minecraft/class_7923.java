/*
 * The game fills its registries in its bootstrap and then freezes them; here a registry holds only
 * what a registerVanilla call or other class loading puts in it.
 */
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

    /** PARTICLE_TYPE */
    public static final class_2378<class_2396<?>> field_41180 = simple(class_5321.method_29180(class_2960.method_60656("particle_type")));

    /** FLUID */
    public static final class_2378<class_3611> field_41173 = simple(class_7924.field_41270);

    /** BLOCK_ENTITY_TYPE */
    public static final class_2378<class_2591<?>> field_41181 = simple(class_5321.method_29180(class_2960.method_60656("block_entity_type")));

    /** CUSTOM_STAT */
    public static final class_2378<class_2960> field_41183 = simple(class_5321.method_29180(class_2960.method_60656("custom_stat")));

    /** RECIPE_SERIALIZER */
    public static final class_2378<class_1865<?>> field_41189 = class_1865.registerVanilla(simple(class_5321.method_29180(class_2960.method_60656("recipe_serializer"))));

    /** RECIPE_TYPE */
    public static final class_2378<class_3956<?>> field_41188 = simple(class_7924.field_41217);

    /** SCREEN_HANDLER */
    public static final class_2378<class_3917<?>> field_41187 = simple(class_5321.method_29180(class_2960.method_60656("menu")));

    /** VILLAGER_PROFESSION (the vanilla professions are registered with it) */
    public static final class_7922<class_3852> field_41195 = class_3852.registerVanilla(
            defaulted(class_5321.method_29180(class_2960.method_60656("villager_profession")), "none"));

    /** FEATURE (the vanilla features are registered with it) */
    public static final class_2378<class_3031<?>> field_41144 = class_3031.registerVanilla(simple(class_5321.method_29180(class_2960.method_60656("worldgen/feature"))));

    /** STRUCTURE_PROCESSOR */
    public static final class_2378<class_3828<?>> field_41161 = simple(class_5321.method_29180(class_2960.method_60656("worldgen/structure_processor")));

    /** POTION */
    public static final class_2378<class_1842> field_41179 = simple(class_5321.method_29180(class_2960.method_60656("potion")));

    /** ITEM_GROUP (the vanilla creative tabs are registered with it) */
    public static final class_2378<class_1761> field_44687 = class_7706.registerVanilla(simple(class_7706.ITEM_GROUP));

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

    /** ARMOR_MATERIAL */
    public static final class_2378<class_1741> field_48976 = simple(class_5321.method_29180(class_2960.method_60656("armor_material")));

    /** MAP_DECORATION_TYPE (the vanilla marks are registered with it; the mod finds it in the root registry by id) */
    static final class_2378<class_9423> MAP_DECORATION_TYPE = class_9423.registerVanilla(simple(class_7924.MAP_DECORATION_TYPE));

    static {
        // the vanilla entity types are registered with the registries, as the game's bootstrap does (null while the
        // entity types are the ones being made first)
        java.util.Objects.hashCode(class_1299.field_6093);
    }
}
