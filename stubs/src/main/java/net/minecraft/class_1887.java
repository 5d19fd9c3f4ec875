package net.minecraft;

/** Stand-in for Minecraft's Enchantment (class_1887): a value of the enchantment registry. */
public final class class_1887 {
}
