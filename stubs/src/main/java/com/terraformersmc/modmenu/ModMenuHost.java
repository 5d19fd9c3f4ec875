package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Stand-in for Mod Menu's entrypoint loading: each {@code modmenu} entrypoint the launcher hands
 * over is asked for its config screen factory, which Mod Menu keeps to open the mod's config
 * screen from its list.
 */
public final class ModMenuHost {
    private static ConfigScreenFactory<?> factory;

    private ModMenuHost() {
    }

    /** Called by the launcher with a {@code modmenu} entrypoint. */
    public static void load(Object entrypoint) {
        factory = ((ModMenuApi) entrypoint).getModConfigScreenFactory();
    }

    /** The config screen factory kept from the last entrypoint loaded, or null. */
    public static ConfigScreenFactory<?> configScreenFactory() {
        return factory;
    }
}
