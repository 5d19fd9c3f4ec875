package net.minecraft;

/** Stand-in for Minecraft's NbtElement (class_2520): a value in an NBT tree. */
public interface class_2520 {

    /** COMPOUND_TYPE: the type id of a compound */
    int field_33260 = 10;
}
