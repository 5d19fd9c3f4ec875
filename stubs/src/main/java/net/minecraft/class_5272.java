package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's ModelPredicateProviderRegistry (class_5272): model override properties per item. */
public final class class_5272 {
    private static final Map<class_1792, Map<class_2960, class_6395>> ITEMS = new HashMap<>();

    private class_5272() {
    }

    /** register(item, id, provider) */
    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
        ITEMS.computeIfAbsent(item, i -> new HashMap<>()).put(id, provider);
    }

    /** The property {@code id} of {@code item}, or null (stand-in lookup). */
    public static class_6395 get(class_1792 item, class_2960 id) {
        Map<class_2960, class_6395> props = ITEMS.get(item);
        // Only per-item properties; Minecraft's lookup by stack also checks damage and global
        // properties first.
        return props == null ? null : props.get(id);
    }
}
