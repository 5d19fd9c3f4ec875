package net.minecraft;

/** Stand-in for Minecraft's CampfireBlockEntity (class_3924). */
public class class_3924 extends class_2586 {
    public class_3924(class_2338 pos, class_2680 state) {
        super(class_2591.field_17380, pos, state);
    }
}
