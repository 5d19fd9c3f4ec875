package net.minecraft;

/** Stand-in for Minecraft's AnimalEntity (class_1429): a breedable animal. */
public abstract class class_1429 extends class_1296 {
    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    /** initGoals: an animal in love looks for a mate */
    @Override
    protected void method_5959() {
        field_6201.method_6277(2, new class_1341(this, 1.0));
    }

    /** getXpToDrop: 1 to 3 */
    @Override
    protected int method_6110() {
        return 1 + field_5974.method_43048(3);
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

    /** interactMob: a breeding item makes a grown animal fall in love (once it can) and a baby grow up a tenth faster */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (method_6481(stack)) {
            boolean client = method_37908().method_8608();
            if (!client && method_5618() == 0 && method_6482()) {
                method_6475(player, hand, stack);
                method_6480(player);
                return class_1269.field_5812;
            }
            if (method_6109()) {
                method_6475(player, hand, stack);
                method_5615(-method_5618() / 20 / 10);
                return class_1269.method_29236(client);
            }
            if (client) {
                return class_1269.field_21466;
            }
        }
        return super.method_5992(player, hand);
    }

    /** eat(player, hand, stack): the fed item is used up, unless the player is in creative */
    protected void method_6475(class_1657 player, class_1268 hand, class_1799 stack) {
        stack.method_57008(1, player);
    }

    /** breed(world, other): a baby of this kind, born where this one stands */
    public void method_6516(class_3218 world, class_1429 other) {
        // Makes the baby from the entity type, where the game asks createChild, which kinds
        // override.
        class_1296 baby = (class_1296) method_5864().method_5883(world);
        if (baby == null) {
            return;
        }
        baby.method_5614(-24000);
        baby.method_5814(method_23317(), method_23318(), method_23321());
        method_49794(world, other, baby);
        world.method_8649(baby);
    }

    /** breed(world, other, baby): both parents rest 6000 ticks and fall out of love */
    public void method_49794(class_3218 world, class_1429 other, class_1296 baby) {
        // Unlike the game, there is no experience orb here, and no stats or advancement for the
        // loving player.
        method_5614(6000);
        other.method_5614(6000);
        loveTicks = 0;
        other.loveTicks = 0;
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

    /** tickMovement: love wears off */
    @Override
    public void method_6007() {
        super.method_6007();
        // Unlike the game, love is not cleared while the breeding age is nonzero, and no heart
        // particles are shown.
        if (loveTicks > 0) {
            loveTicks--;
        }
    }

    /** isBreedingItem(stack): each kind of animal names its own; none here */
    public boolean method_6481(class_1799 stack) {
        return false;
    }
}
