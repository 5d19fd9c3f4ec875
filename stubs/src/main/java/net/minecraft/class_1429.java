package net.minecraft;

/** Stand-in for Minecraft's AnimalEntity (class_1429): a breedable animal. */
public abstract class class_1429 extends class_1296 {
    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    private int loveTicks;
    private java.util.UUID lovingPlayer;

    /** lovePlayer(player): in love for 600 ticks, remembering who fed it */
    public void method_6480(class_1657 player) {
        this.loveTicks = 600;
        if (player != null) {
            this.lovingPlayer = player.method_5667();
        }
    }

    /** isInLove */
    public boolean method_6479() {
        return loveTicks > 0;
    }

    /** canEat: not already in love */
    public boolean method_6482() {
        return loveTicks <= 0;
    }

    /** getLovingPlayer: the server player who fed it, if still in this world */
    public class_3222 method_6478() {
        if (lovingPlayer == null) {
            return null;
        }
        return method_37908().method_18470(lovingPlayer) instanceof class_3222 player ? player : null;
    }

    /** tick: love wears off */
    @Override
    public void method_5773() {
        super.method_5773();
        if (loveTicks > 0) {
            loveTicks--;
        }
    }

    /** Items this kind of animal breeds with; none unless a kind names them (stand-in: set per animal with breedingItems). */
    private java.util.function.Predicate<class_1799> breedingItems = stack -> false;

    /** isBreedingItem(stack) */
    public boolean method_6481(class_1799 stack) {
        return breedingItems.test(stack);
    }

    /** Stand-in only: which stacks this animal breeds with. */
    public void breedingItems(java.util.function.Predicate<class_1799> items) {
        this.breedingItems = items;
    }
}
