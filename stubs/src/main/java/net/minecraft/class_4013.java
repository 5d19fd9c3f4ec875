package net.minecraft;

/** Stand-in for Minecraft's SynchronousResourceReloader (class_4013): a reloader that rereads resources in one step. */
public interface class_4013 {
    /** reload(manager) */
    void method_14491(class_3300 manager);
}
