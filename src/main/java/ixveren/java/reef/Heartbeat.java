/*
 * Models a heartbeat as the sum of two bell-shaped bumps within a period of about 1.52 seconds
 * that repeats. pulse wraps any time into the period, adds the two bumps and clamps the total to
 * the range 0 to 1.
 */
package ixveren.java.reef;

/**
 * The shape of one heartbeat, shared by whoever draws or times it: a strong first beat and a
 * softer second one, then rest until the next period. {@link #pulse} gives the swell, from 0 (at
 * rest) to 1 (the peak of the first beat), at a time within the beat.
 */
public final class Heartbeat
{
    /** Length of one beat in milliseconds (about 39 beats a minute). */
    public static final double PERIOD_MS = 1523.58;

    /** The first beat: its peak time, width and height. */
    private static final double LUB_AT = 120.0, LUB_WIDTH = 60.0, LUB_HEIGHT = 1.0;
    /** The second, softer beat. */
    private static final double DUB_AT = 400.0, DUB_WIDTH = 70.0, DUB_HEIGHT = 0.6;

    private Heartbeat() {}

    /**
     * The swell at {@code cycleMillis} into the beat, between 0 and 1. Times outside one period are
     * wrapped into it, so any clock reading works.
     */
    public static double pulse(double cycleMillis)
    {
        // Java's % keeps the sign of the dividend, so -100 stays -100 here, and the next step
        // turns it into 1423.58.
        double t = cycleMillis % PERIOD_MS;
        if (t < 0)
        {
            t += PERIOD_MS;
        }
        double value = bump(t, LUB_AT, LUB_WIDTH, LUB_HEIGHT) + bump(t, DUB_AT, DUB_WIDTH, DUB_HEIGHT);
        // The clamp matters at the peak. At 120 ms the first bump gives exactly 1 and the second
        // adds a tiny tail, which would push the sum just over 1.
        return Math.max(0.0, Math.min(1.0, value));
    }

    /** A bell-shaped bump of the given height, centred at {@code at}. */
    private static double bump(double t, double at, double width, double height)
    {
        double d = (t - at) / width;
        // One width from its centre a bump falls to height × e^-1, about 37% of its peak. At 400
        // ms the first bump has all but vanished, so the pulse is about 0.6.
        return height * Math.exp(-d * d);
    }
}
