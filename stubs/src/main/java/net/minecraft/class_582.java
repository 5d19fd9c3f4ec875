package net.minecraft;

/** Stand-in for Minecraft's OcelotEntityModel (class_582): named by the mod's mixins only. */
public class class_582 {
}
