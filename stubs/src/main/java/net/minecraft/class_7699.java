package net.minecraft;

/** Stand-in for Minecraft's FeatureSet (class_7699): a named set of game features. */
public record class_7699(String name) {
}
