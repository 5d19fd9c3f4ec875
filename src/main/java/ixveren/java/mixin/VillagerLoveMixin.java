/*
 * Adds an integer love field to every villager and exposes it through the interface getter; this
 * mixin never writes it, so it keeps Java's default of 0 until written.
 */
package ixveren.java.mixin;

import ixveren.java.villager.VillagerBreeding;

import net.minecraft.class_1646;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Gives every villager the love value that the Jade status reads through
 * {@link VillagerBreeding.Love}; it casts each grown villager to that interface.
 */
@Mixin(class_1646.class)
public abstract class VillagerLoveMixin implements VillagerBreeding.Love {

    @Unique
    private int btw$love;

    @Override
    public int btw$getLove() {
        return btw$love;
    }
}
