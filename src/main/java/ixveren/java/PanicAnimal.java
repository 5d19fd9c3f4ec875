/*
 * Four accessors expose two int counters, and the one default method is built on them, so an
 * implementer only has to store the two values.
 */
package ixveren.java;

/**
 * Panic state of an animal, as {@link AnimalPanic} reads and writes it: ticks of panic left and
 * ticks until the animal may kick again. Implemented on {@code class_1429} by a mixin, so
 * {@link AnimalPanic} can cast any animal to it.
 */
public interface PanicAnimal {

    int bts$getPanicTicks();

    void bts$setPanicTicks(int ticks);

    int bts$getKickCooldown();

    void bts$setKickCooldown(int ticks);

    /**
     * Starts (or renews) a panic of {@code ticks} ticks. A longer panic already running is kept,
     * so a fresh disturbance never shortens it.
     */
    default void bts$startPanic(int ticks) {
        // Strictly greater: a request of 40 while 60 remain keeps 60, and 80 replaces it; an equal
        // or shorter request changes nothing.
        if (ticks > bts$getPanicTicks()) {
            bts$setPanicTicks(ticks);
        }
    }
}
