package net.minecraft;

/** Stand-in for Minecraft's WanderingTraderManager (class_3990): only a mixin target here. */
public class class_3990 {
}
