package net.minecraft;

/** Stand-in for Minecraft's Structure (class_3195): a kind of structure; its id lives in the structure registry. */
public abstract class class_3195 {
}
