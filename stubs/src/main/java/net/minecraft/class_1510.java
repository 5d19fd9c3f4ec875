package net.minecraft;

/** Stand-in for Minecraft's EnderDragonEntity (class_1510): the dragon of the End, a mob with health. */
public class class_1510 extends class_1308 {
    public class_1510(class_1299<? extends class_1510> type, class_1937 world) {
        super(type, world);
    }
}
