package net.minecraft;

/** Stand-in for Minecraft's FeatureConfig (class_3037): marker for a feature's configuration. */
public interface class_3037 {
}
