package net.minecraft;

/** Stand-in for Minecraft's DataFixTypes (class_4284): kinds of saved data a data fixer upgrades (none are modelled). */
public enum class_4284 {
}
