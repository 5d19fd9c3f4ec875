package net.minecraft;

/** Stand-in for Minecraft's SoundInstance (class_1113): a sound to be played. */
public interface class_1113 {
    /** createRandom: a random source for a sound's variant pick. */
    static class_5819 method_43221() {
        return class_5819.method_43047();
    }
}
