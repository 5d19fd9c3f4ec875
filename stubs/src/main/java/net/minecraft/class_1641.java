package net.minecraft;

/** Stand-in for Minecraft's ZombieVillagerEntity (class_1641): a zombie villager. */
public class class_1641 extends class_1642 {
    public class_1641(class_1299<? extends class_1641> type, class_1937 world) {
        super(type, world);
    }

    private class_3850 villagerData = new class_3850(new class_3854("plains"),
            class_7923.field_41195.method_10223(class_2960.method_60656("none")), 1);

    /** ticks left until the zombie villager is cured, -1 while it is not being cured */
    private int conversionTimer = -1;

    /** interactMob(player, hand): a golden apple fed to a weakened zombie villager starts its cure */
    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (stack.method_31574(class_1802.field_8463)) {
            if (method_6059(class_1294.field_5911) && conversionTimer < 0) {
                stack.method_57008(1, player);
                // The timer is set but never counted down here; Minecraft's cure also swaps
                // weakness for strength and ends by turning the mob into a villager.
                conversionTimer = 3600 + method_59922().method_43048(2401);
                return class_1269.field_5812;
            }
            return class_1269.field_21466;
        }
        return super.method_5992(player, hand);
    }

    /** Stand-in only: whether the cure is running (the game's isConverting). */
    public boolean converting() {
        return conversionTimer >= 0;
    }

    /** getVillagerData */
    public class_3850 method_7231() {
        return villagerData;
    }

    /** setVillagerData */
    public void method_7195(class_3850 villagerData) {
        this.villagerData = villagerData;
    }
}
