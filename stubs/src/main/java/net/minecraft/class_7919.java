package net.minecraft;

/** Stand-in for Minecraft's Tooltip (class_7919): the text shown over a hovered widget. */
public final class class_7919 {
    private final class_2561 content;

    private class_7919(class_2561 content) {
        this.content = content;
    }

    /** of(content) */
    public static class_7919 method_47407(class_2561 content) {
        return new class_7919(content);
    }

    /** The text (stand-in getter). */
    public class_2561 content() {
        return content;
    }
}
