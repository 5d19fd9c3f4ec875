package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's TextFieldWidget (class_342): an editable line of text with a placeholder and a change listener. */
public class class_342 implements class_364, class_4068 {
    private final class_327 textRenderer;
    public int x;
    public int y;
    public final int width;
    public final int height;
    private final class_2561 message;
    private class_2561 placeholder;
    private String text = "";
    private Consumer<String> changedListener;
    private boolean focused;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        this.textRenderer = textRenderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** setPlaceholder */
    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    /** The placeholder shown while empty (stand-in view). */
    public class_2561 placeholder() {
        return placeholder;
    }

    /** setChangedListener */
    public void method_1863(Consumer<String> listener) {
        this.changedListener = listener;
    }

    /** getText */
    public String method_1882() {
        return text;
    }

    /** setText: replaces the text and tells the listener. */
    public void method_1852(String text) {
        // Here there is no length cap or text check: null becomes empty. The game's field cuts the
        // text to its maximum length, 32 by default, and drops text its predicate refuses, before
        // it tells the listener.
        this.text = text == null ? "" : text;
        if (changedListener != null) {
            changedListener.accept(this.text);
        }
    }

    /** isFocused */
    public boolean method_25370() {
        return focused;
    }

    /** setFocused */
    public void method_25365(boolean focused) {
        this.focused = focused;
    }
}
