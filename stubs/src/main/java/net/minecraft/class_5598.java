package net.minecraft;

/** Stand-in for Minecraft's SkullBlockEntityModel (class_5598): the model a skull is drawn with. */
public abstract class class_5598 {
}
