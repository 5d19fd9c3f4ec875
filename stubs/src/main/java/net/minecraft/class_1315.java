package net.minecraft;

/** Stand-in for Minecraft's EntityData (class_1315): data shared by the mobs of one spawn group. */
public interface class_1315 {
}
