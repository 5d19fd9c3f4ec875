package net.minecraft;

/** Stand-in for Minecraft's ZombieVillagerEntity (class_1641): a zombie villager. */
public class class_1641 extends class_1642 {
    public class_1641(class_1299<? extends class_1641> type, class_1937 world) {
        super(type, world);
    }

    private class_3850 villagerData = new class_3850(new class_3854("plains"),
            class_7923.field_41195.method_10223(class_2960.method_60656("none")), 1);

    /** getVillagerData */
    public class_3850 method_7231() {
        return villagerData;
    }

    /** setVillagerData */
    public void method_7195(class_3850 villagerData) {
        this.villagerData = villagerData;
    }
}
