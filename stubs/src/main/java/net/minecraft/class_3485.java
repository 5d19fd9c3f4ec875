package net.minecraft;

/** Stand-in for Minecraft's StructureTemplateManager (class_3485): passed through to structure code (no templates are loaded here). */
public class class_3485 {
}
