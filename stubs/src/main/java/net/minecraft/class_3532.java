package net.minecraft;

/** Stand-in for Minecraft's MathHelper (class_3532): small maths helpers. */
public final class class_3532 {
    private class_3532() {
    }

    /** clamp(float, min, max) */
    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** clamp(int, min, max) */
    public static int method_15340(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** sin(float) */
    public static float method_15374(float value) {
        // Exact Math.sin here, unlike Minecraft's MathHelper.sin, which reads a lookup table, so
        // low bits can differ.
        return (float) Math.sin(value);
    }

    /** floor(double) */
    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }

    /** lerp(delta, start, end) */
    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** hashCode(x, y, z): a position hash */
    public static long method_15371(int x, int y, int z) {
        long l = (long) (x * 3129871) ^ (long) z * 116129781L ^ (long) y;
        l = l * l * 42317861L + l * 11L;
        return l >> 16;
    }

    /** hashCode(vec) */
    public static long method_15389(class_2382 vec) {
        return method_15371(vec.method_10263(), vec.method_10264(), vec.method_10260());
    }
}
