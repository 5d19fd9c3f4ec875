package net.minecraft;

/** Stand-in for Minecraft's ParticleEffect (class_2394): a particle kind with its parameters. */
public interface class_2394 {
    /** getType */
    class_2396<?> method_10295();
}
