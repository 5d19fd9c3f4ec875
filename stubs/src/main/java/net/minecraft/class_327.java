package net.minecraft;

/** Stand-in for Minecraft's TextRenderer (class_327): a font; draws nothing. */
public class class_327 {
    /** fontHeight */
    public final int field_2000 = 9;

    /** getWidth(text): 6 pixels a character here, as no glyphs are loaded. */
    public int method_27525(class_2561 text) {
        return text == null ? 0 : text.getString().length() * 6;
    }

    /** getWidth(string): 6 pixels a character here. */
    public int method_1727(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    /** trimToWidth(string, width): the longest start of the string no wider than width. */
    public String method_27523(String text, int width) {
        int chars = Math.max(0, Math.min(text.length(), width / 6));
        return text.substring(0, chars);
    }
}
