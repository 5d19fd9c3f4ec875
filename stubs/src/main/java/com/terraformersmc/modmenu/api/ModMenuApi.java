package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's ModMenuApi: the entrypoint through which a mod offers its config screen. */
public interface ModMenuApi {
    /** The config screen factory; none by default. */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
