package net.minecraft;

/** Stand-in for Minecraft's PlayerEntityModel (class_591): the biped model players are drawn with. */
public class class_591<T extends class_1309> extends class_572<T> {
}
