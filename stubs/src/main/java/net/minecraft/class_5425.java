package net.minecraft;

/** Stand-in for Minecraft's ServerWorldAccess (class_5425): a server-side world view that can name its server world. */
public interface class_5425 extends class_1936 {
    /** toServerWorld */
    class_3218 method_8410();
}
