package net.fabricmc.fabric.api.resource;

import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/** Stand-in for Fabric API's ResourceManagerHelper: keeps the built-in resource packs that mods register. */
public final class ResourceManagerHelper {
    private ResourceManagerHelper() {}

    private static final Map<net.minecraft.class_3264, ResourceManagerHelper> HELPERS = new java.util.EnumMap<>(net.minecraft.class_3264.class);
    private final java.util.List<IdentifiableResourceReloadListener> reloadListeners = new java.util.ArrayList<>();

    /** The helper for one resource type (client resources or server data). */
    public static ResourceManagerHelper get(net.minecraft.class_3264 type) {
        return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    /** Adds a reload listener; a second listener with an id already taken is ignored. */
    public void registerReloadListener(IdentifiableResourceReloadListener listener) {
        for (IdentifiableResourceReloadListener l : reloadListeners) {
            if (l.getFabricId().equals(listener.getFabricId())) {
                return;
            }
        }
        reloadListeners.add(listener);
    }

    /** The reload listeners registered so far, in order (for the stand-in host and tests). */
    public java.util.List<IdentifiableResourceReloadListener> reloadListeners() {
        return java.util.List.copyOf(reloadListeners);
    }

    /** One registered built-in pack. */
    public record BuiltinPack(class_2960 id, ModContainer container, class_2561 displayName, ResourcePackActivationType activationType) {
    }

    private static final Map<class_2960, BuiltinPack> BUILTIN_PACKS = new LinkedHashMap<>();

    /**
     * Registers the pack found at resourcepacks/&lt;path&gt; inside the mod; false when the mod has no
     * files to load it from or the id is taken.
     */
    public static boolean registerBuiltinResourcePack(class_2960 id, ModContainer container, class_2561 displayName,
            ResourcePackActivationType activationType) {
        if (id == null || container == null || BUILTIN_PACKS.containsKey(id)) {
            return false;
        }
        java.util.Optional<java.nio.file.Path> root = container.getRootPath();
        if (root.isEmpty() || !java.nio.file.Files.isDirectory(root.get().resolve("resourcepacks").resolve(id.method_12832()))) {
            return false;
        }
        BUILTIN_PACKS.put(id, new BuiltinPack(id, container, displayName, activationType));
        return true;
    }

    public static boolean registerBuiltinResourcePack(class_2960 id, ModContainer container, ResourcePackActivationType activationType) {
        return registerBuiltinResourcePack(id, container, null, activationType);
    }

    /** The packs registered so far (for the stand-in host and tests). */
    public static Map<class_2960, BuiltinPack> builtinPacks() {
        return Map.copyOf(BUILTIN_PACKS);
    }
}
