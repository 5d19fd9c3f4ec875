package net.minecraft;

/** Stand-in for Minecraft's LocalRandom (class_5820): a java.util.Random behind the Random interface. */
public class class_5820 implements class_5819 {
    private final java.util.Random random;

    public class_5820(long seed) {
        this.random = new java.util.Random(seed);
    }

    @Override
    public class_5819 method_38420() {
        return new class_5820(random.nextLong());
    }

    @Override
    public void method_43052(long seed) {
        random.setSeed(seed);
    }

    @Override
    public int method_43054() {
        return random.nextInt();
    }

    @Override
    public int method_43048(int bound) {
        if (bound <= 0) {
            throw new IllegalArgumentException("Bound must be positive");
        }
        return random.nextInt(bound);
    }

    @Override
    public long method_43055() {
        return random.nextLong();
    }

    @Override
    public boolean method_43056() {
        return random.nextBoolean();
    }

    @Override
    public float method_43057() {
        return random.nextFloat();
    }

    @Override
    public double method_43058() {
        return random.nextDouble();
    }

    @Override
    public double method_43059() {
        return random.nextGaussian();
    }
}
