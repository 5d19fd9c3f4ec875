package net.minecraft;

/** Stand-in for Minecraft's TntBlock (class_2530). */
public class class_2530 extends class_2248 {
    public class_2530(class_4970.class_2251 settings) {
        super(settings);
    }

    /** primeTnt(world, pos): no primed-TNT entity is modelled, so nothing is spawned */
    public static void method_10738(class_1937 world, class_2338 pos) {
    }
}
