package net.minecraft;

/** Stand-in for Minecraft's RandomSplitter (class_6574): makes independent randoms from a base seed. */
public interface class_6574 {
    /** split(pos): a random seeded from the base seed and the position */
    class_5819 method_38419(class_2338 pos);
}
