package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's BlockEntityRendererFactories (class_5616): remembers each type's renderer factory, the
 * game's own (the skull's) from the start.
 */
public final class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();

    static {
        // Only the skull is registered up front; Minecraft's static setup registers renderers for
        // all its block entity types.
        method_32144(class_2591.field_11913, class_836::new);
    }

    private class_5616() {
    }

    /** register(type, factory) */
    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {
        FACTORIES.put(type, factory);
    }

    /** The factory registered for {@code type}, or null (stand-in lookup). */
    public static class_5614<?> get(class_2591<?> type) {
        return FACTORIES.get(type);
    }
}
