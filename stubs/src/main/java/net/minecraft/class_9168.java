package net.minecraft;

/** Stand-in for Minecraft's SpawnLocation (class_9168): where a mob type may spawn. */
public interface class_9168 {
}
