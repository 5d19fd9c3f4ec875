package net.minecraft;

/** Stand-in for Minecraft's EndPortalBlockEntity (class_2640): the block entity an end portal draws with. */
public class class_2640 extends class_2586 {
    public class_2640(class_2338 pos, class_2680 state) {
        // The end portal block entity type is not registered in the stand-in.
        super(null, pos, state);
    }
}
