package net.minecraft;

/** Stand-in for Minecraft's PropertyDelegate (class_3913): a few int values a menu keeps in sync. */
public interface class_3913 {
    /** get(index) */
    int method_17390(int index);

    /** set(index, value) */
    void method_17391(int index, int value);

    /** size */
    int method_17389();
}
