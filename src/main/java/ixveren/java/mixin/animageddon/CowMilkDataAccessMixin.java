/*
 * Shadows the attachment's private ticks counter and milk flag and adds plain getters and setters
 * for them, so callers read and write the stored values directly, with no checks. remap is false
 * because the target class belongs to another mod rather than the game, so its field names are
 * used as written.
 */
package ixveren.java.mixin.animageddon;

import ixveren.java.hunger.CowMilk;
import ixveren.java.hunger.CowMilkDataAccess;

import org.btwr.animageddon.data.attachments.CowMilkAttachedData;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Makes animageddon's cow milk attachment readable and writable through {@link CowMilkDataAccess},
 * so {@link CowMilk} can count milk-production ticks on it and set or clear the cow's milk.
 */
@Mixin(value = CowMilkAttachedData.class, remap = false)
public abstract class CowMilkDataAccessMixin implements CowMilkDataAccess {

    @Shadow
    private int ticks;

    @Shadow
    private boolean gotMilk;

    @Override
    public int btwo$getTicks() {
        return ticks;
    }

    @Override
    public void btwo$setTicks(int ticks) {
        this.ticks = ticks;
    }

    @Override
    public boolean btwo$getGotMilk() {
        return gotMilk;
    }

    @Override
    public void btwo$setGotMilk(boolean gotMilk) {
        this.gotMilk = gotMilk;
    }
}
