package net.minecraft;

/** Stand-in for Minecraft's ZombieVillagerEntity (class_1641): a zombie villager. */
public class class_1641 extends class_1642 {
    public class_1641(class_1299<? extends class_1641> type, class_1937 world) {
        super(type, world);
    }
}
