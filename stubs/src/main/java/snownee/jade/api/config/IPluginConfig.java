package snownee.jade.api.config;

import net.minecraft.class_2960;

/** Stand-in for Jade's IPluginConfig: the on/off options of the providers, by id. */
public interface IPluginConfig {
    /** Whether the option is on; an option never set is off. */
    boolean get(class_2960 key);
}
