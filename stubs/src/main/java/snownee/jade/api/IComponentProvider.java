package snownee.jade.api;

import snownee.jade.api.config.IPluginConfig;

/** Stand-in for Jade's IComponentProvider: adds rows to the tooltip of a looked-at target. */
public interface IComponentProvider<T extends Accessor<?>> extends IJadeProvider {
    void appendTooltip(ITooltip tooltip, T accessor, IPluginConfig config);
}
