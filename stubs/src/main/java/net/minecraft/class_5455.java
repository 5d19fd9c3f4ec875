package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/** Stand-in for Minecraft's DynamicRegistryManager (class_5455): registries by registry key. */
public interface class_5455 extends class_7225.class_7874 {
    /** getOptional */
    <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key);

    /** get: throws when the registry is missing */
    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        return this.<E>method_33310(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    /**
     * Stand-in only: the static registries (Registries) plus per-manager dynamic registries, each made empty
     * on first use and filled by whoever sets the world up (no data packs are loaded).
     */
    final class Simple implements class_5455 {
        private final Map<class_5321<?>, class_2378<?>> dynamic = new HashMap<>();

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key) {
            class_2378<?> fixed = class_7923.field_41167.method_29107((class_5321) key);
            if (fixed != null) {
                return Optional.of((class_2378<E>) fixed);
            }
            // Any key gets a registry, made empty on first request, so getOptional is never empty
            // here and get never throws, unlike Minecraft, which holds only the registries it was
            // built with.
            return Optional.of((class_2378<E>) dynamic.computeIfAbsent(key, k -> {
                class_2370 registry = new class_2370<>((class_5321) k);
                // The world's data load gives the enchantment registry the vanilla enchantments.
                if (k.equals(class_7924.field_41265)) {
                    class_1893.method_40075(registry);
                }
                return registry;
            }));
        }
    }
}
