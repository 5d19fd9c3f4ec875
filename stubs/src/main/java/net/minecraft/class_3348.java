package net.minecraft;

/** Stand-in for Minecraft's JungleTempleGenerator (class_3348): the jungle temple piece. */
public class class_3348 extends class_3418 {
    public class_3348(class_3773 type, class_2487 nbt) {
        super(type, nbt);
    }
}
