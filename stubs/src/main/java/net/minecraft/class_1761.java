package net.minecraft;

/** Stand-in for Minecraft's ItemGroup (class_1761): a creative inventory tab. */
public class class_1761 {
}
