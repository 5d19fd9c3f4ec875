package net.minecraft;

/** Stand-in for Minecraft's ItemUsageContext (class_1838): who used which stack on which block face. */
public class class_1838 {
    private final class_1657 player;
    private final class_1268 hand;
    private final class_3965 hit;
    private final class_1937 world;
    private final class_1799 stack;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }

    protected class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
        this.world = world;
        this.stack = stack;
    }

    /** getHitResult */
    protected final class_3965 method_30344() {
        return hit;
    }

    /** getHitPos */
    public class_243 method_17698() {
        return hit.method_17784();
    }

    /** getBlockPos */
    public class_2338 method_8037() {
        return hit.method_17777();
    }

    /** getSide */
    public class_2350 method_8038() {
        return hit.method_17780();
    }

    /** getPlayer */
    public class_1657 method_8036() {
        return player;
    }

    /** getHand */
    public class_1268 method_20287() {
        return hand;
    }

    /** getWorld */
    public class_1937 method_8045() {
        return world;
    }

    /** getStack */
    public class_1799 method_8041() {
        return stack;
    }

    /** getHorizontalPlayerFacing */
    public class_2350 method_8042() {
        return player == null ? class_2350.field_11043 : player.method_5735();
    }

    /** shouldCancelInteraction */
    public boolean method_8046() {
        return player != null && player.method_21823();
    }
}
