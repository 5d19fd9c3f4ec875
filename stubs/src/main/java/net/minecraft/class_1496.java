package net.minecraft;

/** Stand-in for Minecraft's AbstractHorseEntity (class_1496): a horse-like rideable animal. */
public abstract class class_1496 extends class_1429 {
    protected class_1496(class_1299<? extends class_1496> type, class_1937 world) {
        super(type, world);
    }

    private boolean tame;

    /** isTame */
    public boolean method_6727() {
        return tame;
    }

    /** initGoals: an untamed horse bonds with its rider or throws it; a horse follows a player holding a golden carrot */
    @Override
    protected void method_5959() {
        super.method_5959();
        field_6201.method_6277(1, new BondWithPlayerGoal(this));
        field_6201.method_6277(4, new class_1391(this, 1.25, stack -> stack.method_31574(class_1802.field_8071), false));
    }

    /** isBreedingItem: horse food (wheat, sugar, hay, apples, golden carrots and apples) */
    @Override
    public boolean method_6481(class_1799 stack) {
        return java.util.stream.Stream.of(class_1802.field_8861, class_1802.field_8479, class_1802.field_17528, class_1802.field_8279,
                class_1802.field_8071, class_1802.field_8463, class_1802.field_8367).anyMatch(stack::method_31574);
    }

    /**
     * interactMob: an item the horse takes as food is eaten (receiveFood) and used up unless in creative; an untamed
     * adult is mounted by a player with an empty hand.
     */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Unlike Minecraft, sneaking never opens a tamed horse's inventory here.
        class_1799 held = player.method_5998(hand);
        if (!held.method_7960() && method_6481(held)) {
            if (method_6742(player, held)) {
                held.method_57008(1, player);
            }
            return class_1269.method_29236(method_37908().method_8608());
        }
        if (held.method_7960() && !method_6109() && method_31483() == null) {
            player.method_5804(this);
            return class_1269.method_29236(method_37908().method_8608());
        }
        return super.method_5992(player, hand);
    }

    /**
     * receiveFood(player, stack): heals, grows and tempers by the food (golden foods make a tamed adult fall in love);
     * whether it did anything.
     */
    protected boolean method_6742(class_1657 player, class_1799 stack) {
        boolean client = method_37908().method_8608();
        boolean did = false;
        float heal = 0;
        int grow = 0;
        int temper = 0;
        if (stack.method_31574(class_1802.field_8861)) { heal = 2; grow = 20; temper = 3; }
        else if (stack.method_31574(class_1802.field_8479)) { heal = 1; grow = 30; temper = 3; }
        else if (stack.method_31574(class_1802.field_17528)) { heal = 20; grow = 180; }
        else if (stack.method_31574(class_1802.field_8279)) { heal = 3; grow = 60; temper = 3; }
        else if (stack.method_31574(class_1802.field_8071)) { heal = 4; grow = 60; temper = 5; }
        else if (stack.method_31574(class_1802.field_8463) || stack.method_31574(class_1802.field_8367)) { heal = 10; grow = 240; temper = 10; }
        if (temper >= 5 && !client && method_6727() && method_5618() == 0 && !method_6479()) {
            did = true;
            method_6480(player);
        }
        return feed(heal, grow, temper, did);
    }

    /** The end of receiveFood: heals, grows a baby, and tempers an untamed horse (or one the food already did something for). */
    protected boolean feed(float heal, int grow, int temper, boolean did) {
        if (method_6032() < method_6063() && heal > 0) {
            method_6025(heal);
            did = true;
        }
        if (method_6109() && grow > 0) {
            if (!method_37908().method_8608()) method_5615(grow);
            did = true;
        }
        if (temper > 0 && (did || !method_6727()) && method_6729() < method_6755()) {
            did = true;
            if (!method_37908().method_8608()) method_6745(temper);
        }
        // No particles, eating animation or eat game event follow here, as they do in Minecraft
        // when the food did something.
        return did;
    }

    /** setTame */
    public void method_6766(boolean tame) {
        this.tame = tame;
    }

    /** bondWithPlayer(player): tamed by that player */
    public boolean method_6752(class_1657 player) {
        // The player is ignored here: only the tame flag is set and status 7 is sent, while
        // Minecraft also records that player as the horse's owner.
        method_6766(true);
        method_37908().method_8421(this, (byte) 7);
        return true;
    }

    /**
     * Stand-in for HorseBondWithPlayerGoal: now and then an untamed horse ridden by a player bonds with it when a roll
     * under its max temper falls below its temper; else it gains 5 temper and throws its rider.
     */
    static final class BondWithPlayerGoal extends class_1352 {
        private final class_1496 horse;

        BondWithPlayerGoal(class_1496 horse) {
            this.horse = horse;
            method_6265(java.util.EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            // Here the goal starts whenever an untamed horse has a player rider; in Minecraft it
            // also needs a nearby spot to run to, and it moves the horse there.
            return !horse.method_6727() && horse.method_31483() instanceof class_1657;
        }

        @Override
        public void method_6268() {
            if (horse.method_6727() || horse.method_59922().method_43048(50) != 0) return;
            if (horse.method_31483() instanceof class_1657 player) {
                if (horse.method_6755() > 0 && horse.method_59922().method_43048(horse.method_6755()) < horse.method_6729()) {
                    horse.method_6752(player);
                    return;
                }
                horse.method_6745(5);
            }
            // No angry sound plays here, unlike Minecraft.
            horse.method_5772();
            horse.method_37908().method_8421(horse, (byte) 6);
        }
    }

    private int temper;

    /** getTemper */
    public int method_6729() {
        return temper;
    }

    /** getMaxTemper */
    public int method_6755() {
        return 100;
    }

    /** addTemper(difference): the new temper, kept within 0..max */
    public int method_6745(int difference) {
        temper = Math.max(0, Math.min(method_6755(), temper + difference));
        return temper;
    }
}
