package net.minecraft;

/** Stand-in for Minecraft's DeathScreen (class_418): shown when the player dies. */
public class class_418 extends class_437 {
    /**
     * The death message is dropped here; Minecraft keeps it and shows it.
     */
    public class_418(class_2561 message, boolean isHardcore) {
        super(class_2561.method_43471(isHardcore ? "deathScreen.title.hardcore" : "deathScreen.title"));
    }
}
