package net.minecraft;

/** Stand-in for Minecraft's ZombieHorseEntity (class_1507): an undead horse. */
public class class_1507 extends class_1496 {
    public class_1507(class_1299<? extends class_1507> type, class_1937 world) {
        super(type, world);
    }
}
