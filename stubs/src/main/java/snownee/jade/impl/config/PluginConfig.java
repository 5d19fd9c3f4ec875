/*
 * Keeps only the toggles given to set, so any id never set reads as false here, whereas Jade gives
 * an option the default it was registered with.
 */
package snownee.jade.impl.config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import snownee.jade.api.config.IPluginConfig;

/** Stand-in for Jade's PluginConfig: keeps the toggles set, by id. */
public class PluginConfig implements IPluginConfig {
    private final Map<class_2960, Boolean> toggles = new HashMap<>();

    @Override
    public boolean get(class_2960 key) {
        return toggles.getOrDefault(key, false);
    }

    public PluginConfig set(class_2960 key, boolean value) {
        toggles.put(key, value);
        return this;
    }
}
