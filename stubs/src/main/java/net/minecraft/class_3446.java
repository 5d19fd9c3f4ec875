package net.minecraft;

/** Stand-in for Minecraft's StatFormatter (class_3446): how a statistic's value is shown; here the plain number. */
public interface class_3446 {
    /** DEFAULT: the value as a plain number */
    class_3446 field_16975 = value -> Integer.toString(value);

    /** format(value) */
    String method_16817(int value);
}
