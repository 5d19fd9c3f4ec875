package net.minecraft;

/** Stand-in for Minecraft's Raid (class_3765): a raid a raider belongs to (no wave logic). */
public class class_3765 {
    public class_3765() {
    }
}
