package net.minecraft;

/** Stand-in for Minecraft's LlamaEntityRenderer (class_921): named by the mod's mixins only. */
public class class_921 {
}
