/*
 * Exposes the production tick counter and the has-milk flag of animageddon's cow milk data as
 * plain getters and setters. Hunger code casts the attachment to this interface to read and change
 * them.
 */
package ixveren.java.hunger;

/**
 * Read and write access to animageddon's cow milk attachment data (ticks of milk production and
 * whether the cow has milk). {@link CowMilk} uses it on the attachment it reads from a cow; a
 * mixin into animageddon's {@code CowMilkAttachedData} implements it.
 */
public interface CowMilkDataAccess {

    int btwo$getTicks();

    void btwo$setTicks(int ticks);

    boolean btwo$getGotMilk();

    void btwo$setGotMilk(boolean gotMilk);
}
