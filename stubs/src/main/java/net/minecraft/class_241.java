package net.minecraft;

/** Stand-in for Minecraft's Vec2f (class_241): an immutable pair of floats. */
public class class_241 {
    /** ZERO */
    public static final class_241 field_1340 = new class_241(0.0F, 0.0F);

    /** x */
    public final float field_1343;
    /** y */
    public final float field_1342;

    public class_241(float x, float y) {
        this.field_1343 = x;
        this.field_1342 = y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_241 v && v.field_1343 == field_1343 && v.field_1342 == field_1342;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(field_1343) * 31 + Float.hashCode(field_1342);
    }

    @Override
    public String toString() {
        return "(" + field_1343 + ", " + field_1342 + ")";
    }
}
