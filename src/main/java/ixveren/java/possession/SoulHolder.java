package ixveren.java.possession;

/**
 * A block entity that holds souls: the stored soul count, fresh souls waiting to be counted and
 * the mechanical power it runs on. The BWT mechanical hopper implements it through
 * {@code MechHopperSoulMixin}; {@link PossessionSources} treats a holder with stored souls as a
 * possession emitter.
 */
public interface SoulHolder {

    /** Souls kept in the holder. */
    int btwo$storedSouls();

    /** Sets the stored souls (never below zero). */
    void btwo$setStoredSouls(int souls);

    /** The holder's mechanical power; above zero means powered. */
    int btwo$mechPower();

    /** Takes the souls gathered since the last call, leaving none behind. */
    int btwo$takeFreshSouls();
}
