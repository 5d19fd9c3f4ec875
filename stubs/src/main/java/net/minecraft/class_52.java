package net.minecraft;

/** Stand-in for Minecraft's LootTable (class_52): the value type of loot table keys. */
public class class_52 {
}
