package net.minecraft;

/** Stand-in for Minecraft's Random (class_5819): a seeded random source. */
public interface class_5819 {
    /** create() */
    static class_5819 method_43047() {
        // Seeded from the clock here; the game's create() gives a thread-checked random instead.
        return new class_5820(System.nanoTime());
    }

    /** create(seed) */
    static class_5819 method_43049(long seed) {
        return new class_5820(seed);
    }

    /** createLocal() */
    static class_5819 method_43053() {
        return new class_5820(System.nanoTime());
    }

    /** split */
    class_5819 method_38420();

    /** setSeed */
    void method_43052(long seed);

    /** nextInt() */
    int method_43054();

    /** nextInt(bound) */
    int method_43048(int bound);

    /** nextBetween(min, max), both inclusive */
    default int method_43051(int min, int max) {
        return method_43048(max - min + 1) + min;
    }

    /** nextLong */
    long method_43055();

    /** nextBoolean */
    boolean method_43056();

    /** nextFloat */
    float method_43057();

    /** nextDouble */
    double method_43058();

    /** nextGaussian */
    double method_43059();

    /** nextTriangular(mode, deviation) */
    default double method_43385(double mode, double deviation) {
        return mode + deviation * (method_43058() - method_43058());
    }

    /** skip(count) */
    default void method_33650(int count) {
        for (int i = 0; i < count; i++) {
            method_43054();
        }
    }

    /** nextSplitter: randoms split off by seed, all from one base seed drawn now */
    default class_6574 method_38421() {
        long base = method_43055();
        // Plain seed XOR packed position, unlike the game's hashed splitter.
        return pos -> method_43049(base ^ pos.method_10063());
    }
}
