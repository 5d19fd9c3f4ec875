package org.btwr.animageddon.data.attachments;

/**
 * Stand-in for Animageddon's CowMilkAttachedData: a cow's ticks of milk production and whether it
 * has milk.
 */
public class CowMilkAttachedData {
    private int ticks;
    private boolean gotMilk;

    public CowMilkAttachedData(int ticks, boolean gotMilk) {
        this.ticks = ticks;
        this.gotMilk = gotMilk;
    }

    /** Milking: whether the cow had milk, which it then no longer has (its production count starts over). */
    public boolean takeMilk() {
        boolean had = gotMilk;
        gotMilk = false;
        ticks = 0;
        return had;
    }
}
