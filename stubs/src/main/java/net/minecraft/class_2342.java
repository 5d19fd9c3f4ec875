package net.minecraft;

/** Stand-in for Minecraft's BlockPointer (class_2342): the level, position and state of a dispensing block. */
public record class_2342(class_3218 comp_1967, class_2338 comp_1968, class_2680 comp_1969) {
}
