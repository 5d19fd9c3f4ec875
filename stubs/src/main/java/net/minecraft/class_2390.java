package net.minecraft;

import org.joml.Vector3f;

/** Stand-in for Minecraft's DustParticleEffect (class_2390): a coloured dust particle of a given size. */
public class class_2390 implements class_2394 {
    private final Vector3f color;
    private final float scale;

    public class_2390(Vector3f color, float scale) {
        this.color = color;
        // Keeps the scale as given; Minecraft's dust effect clamps it to the range 0.01 to 4.0.
        this.scale = scale;
    }

    @Override
    public class_2396<class_2390> method_10295() {
        return class_2398.field_11212;
    }

    /** getColor */
    public Vector3f method_33112() {
        return color;
    }

    /** getScale */
    public float method_10291() {
        return scale;
    }
}
