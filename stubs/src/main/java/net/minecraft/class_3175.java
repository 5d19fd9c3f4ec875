package net.minecraft;

/** Stand-in for Minecraft's SimpleBlockFeatureConfig (class_3175): configuration of the simple-block feature. */
public class class_3175 implements class_3037 {
}
