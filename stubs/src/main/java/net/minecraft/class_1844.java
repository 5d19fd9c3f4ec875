package net.minecraft;

/** Stand-in for Minecraft's PotionContentsComponent (class_1844): the potion a stack holds (only copied between stacks here). */
public record class_1844(String potion) {
}
