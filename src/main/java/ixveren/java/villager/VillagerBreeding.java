/*
 * Holds only the Love interface, through which other code reads a villager's love value. The class
 * itself cannot be instantiated.
 */
package ixveren.java.villager;

/**
 * Villager breeding by love. A villager carries a love value; the Jade status reads it through
 * {@link Love} to show whether a grown villager is in love.
 */
public final class VillagerBreeding {
    private VillagerBreeding() {}

    /** A villager's love; every class_1646 is meant to implement this through a mixin. */
    public interface Love {
        /** The villager's current love; above 0 means in love. */
        int btw$getLove();
    }
}
