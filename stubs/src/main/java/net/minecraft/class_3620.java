/*
 * Only nine map colours are held here as constants, while Minecraft's MapColor keeps a much larger
 * table of colours that can be looked up by id.
 */
package net.minecraft;

/** Stand-in for Minecraft's MapColor (class_3620): a map colour, by id and RGB value. */
public final class class_3620 {
    /** CLEAR */
    public static final class_3620 field_16008 = new class_3620(0, 0);
    /** IRON_GRAY */
    public static final class_3620 field_16005 = new class_3620(6, 0xA7A7A7);
    /** DARK_GREEN */
    public static final class_3620 field_16004 = new class_3620(7, 0x007C00);
    /** LIGHT_BLUE_GRAY */
    public static final class_3620 field_15976 = new class_3620(9, 0xA4A8B8);
    /** STONE_GRAY */
    public static final class_3620 field_16023 = new class_3620(11, 0x707070);
    /** ORANGE */
    public static final class_3620 field_15987 = new class_3620(15, 0xD87F33);
    /** GRAY */
    public static final class_3620 field_15978 = new class_3620(21, 0x4C4C4C);
    /** CYAN */
    public static final class_3620 field_16026 = new class_3620(23, 0x4C7F99);
    /** BLACK */
    public static final class_3620 field_16009 = new class_3620(29, 0x191919);

    private final int id;
    private final int color;

    private class_3620(int id, int color) {
        this.id = id;
        this.color = color;
    }

    @Override
    public String toString() {
        return "MapColor[" + id + ", #" + String.format("%06X", color) + "]";
    }
}
