package net.minecraft;

/** Stand-in for Minecraft's PlayerAbilities (class_1656): the player's ability flags. */
public class class_1656 {
    /** allowFlying */
    public boolean field_7478;
    /** creativeMode */
    public boolean field_7477;
    /** invulnerable */
    public boolean field_7480;
}
