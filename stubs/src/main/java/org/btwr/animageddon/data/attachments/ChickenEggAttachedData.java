package org.btwr.animageddon.data.attachments;

/**
 * Stand-in for Animageddon's ChickenEggAttachedData: whether a chicken has been fed and the
 * time at which its next egg is due (0 = none scheduled).
 */
public class ChickenEggAttachedData {
    private boolean hasBeenFed;
    private long timeToLayEgg;

    public ChickenEggAttachedData(boolean hasBeenFed, long timeToLayEgg) {
        this.hasBeenFed = hasBeenFed;
        this.timeToLayEgg = timeToLayEgg;
    }

    /** Unfed, no egg scheduled. */
    public static ChickenEggAttachedData forDefault() {
        return new ChickenEggAttachedData(false, 0L);
    }

    public boolean getHasBeenFed() {
        return hasBeenFed;
    }

    public void setHasBeenFed(boolean hasBeenFed) {
        this.hasBeenFed = hasBeenFed;
    }

    public long getTimeToLayEgg() {
        return timeToLayEgg;
    }

    public void setTimeToLayEgg(long timeToLayEgg) {
        this.timeToLayEgg = timeToLayEgg;
    }

    /** Back to unfed with no egg scheduled. */
    public void resetData() {
        this.hasBeenFed = false;
        this.timeToLayEgg = 0L;
    }

    /** True when a fed chicken's scheduled egg is due at the given time. */
    public boolean validateTimeToLayEgg(long gameTime) {
        return hasBeenFed && timeToLayEgg > 0L && gameTime >= timeToLayEgg;
    }
}
