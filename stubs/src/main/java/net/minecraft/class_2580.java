package net.minecraft;

/** Stand-in for Minecraft's BeaconBlockEntity (class_2580): the block entity of a beacon. */
public class class_2580 extends class_2586 {
    public class_2580(class_2338 pos, class_2680 state) {
        super(class_2591.field_11890, pos, state);
    }
}
