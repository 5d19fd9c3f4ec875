package net.minecraft;

/** Stand-in for Minecraft's SkullBlockEntity (class_2631): the block entity of a head. */
public class class_2631 extends class_2586 {
    public class_2631(class_2338 pos, class_2680 state) {
        // Holds no owner profile.
        super(class_2591.field_11913, pos, state);
    }
}
