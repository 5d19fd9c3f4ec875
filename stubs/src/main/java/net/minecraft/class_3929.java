package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's HandledScreens (class_3929): binds each menu type to the screen that shows it. */
public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    private class_3929() {
    }

    /** register(type, provider) */
    public static <M extends class_1703, U extends class_437 & class_3936<M>> void method_17542(class_3917<? extends M> type,
                                                                                              class_3930<M, U> provider) {
        // A second registration for a type replaces the first; Minecraft throws an
        // IllegalStateException on duplicates.
        PROVIDERS.put(type, provider);
    }

    /**
     * open(type, client, id, title): the screen registered for the menu's type, made with the client's own menu of
     * that type, becomes the client's screen and its menu the client player's open one; a type with no screen opens
     * none.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void method_17541(class_3917<?> type, class_310 client, int id, class_2561 title) {
        class_3930 provider = PROVIDERS.get(type);
        if (provider == null) {
            // This returns silently; Minecraft logs a warning for an unregistered menu type.
            return;
        }
        class_1661 inventory = client.field_1724.method_31548();
        class_437 screen = provider.create(type.method_17590(id, inventory), inventory, title);
        client.field_1724.field_7512 = ((class_3936<?>) screen).method_17577();
        client.method_1507(screen);
    }

    /** The provider bound to {@code type}, or null (stand-in lookup). */
    public static class_3930<?, ?> get(class_3917<?> type) {
        return PROVIDERS.get(type);
    }

    /** Stand-in for HandledScreens.Provider (class_3930): makes the screen of a menu. */
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437 & class_3936<T>> {
        /** create(handler, playerInventory, title) */
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
