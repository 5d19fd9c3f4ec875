package net.minecraft;

/** Stand-in for Minecraft's DefaultFeatureConfig (class_3111): a configuration with no settings. */
public class class_3111 implements class_3037 {
}
