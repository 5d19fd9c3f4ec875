package net.fabricmc.fabric.api.resource;

/** Stand-in for Fabric API's ResourcePackActivationType: whether a built-in pack starts on and whether it can be turned off. */
public enum ResourcePackActivationType {
    NORMAL,
    DEFAULT_ENABLED,
    ALWAYS_ENABLED;

    public boolean isEnabledByDefault() {
        return this != NORMAL;
    }
}
