package net.minecraft;

/** Stand-in for Minecraft's MobEntity (class_1308): a living entity with equipment drop chances. */
public abstract class class_1308 extends class_1309 {
    private final java.util.Map<class_1304, Float> dropChances = new java.util.EnumMap<>(class_1304.class);

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    /** setEquipmentDropChance(slot, chance) */
    public void method_5946(class_1304 slot, float chance) {
        dropChances.put(slot, chance);
    }
}
