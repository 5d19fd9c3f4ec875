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
}
