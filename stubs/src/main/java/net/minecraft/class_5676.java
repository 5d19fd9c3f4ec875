package net.minecraft;

import java.util.function.Function;

/** Stand-in for Minecraft's CyclingButtonWidget (class_5676): a button stepping through values. */
public class class_5676<T> extends class_339 {
    private T value;
    private final T[] values;
    private final class_5679<T> callback;

    private class_5676(int x, int y, int width, int height, class_2561 message, T value, T[] values, class_5679<T> callback) {
        super(x, y, width, height, message);
        this.value = value;
        this.values = values;
        this.callback = callback;
    }

    /** onOffBuilder(initial) */
    public static class_5677<Boolean> method_32613(boolean initial) {
        return new class_5677<>(initial, new Boolean[]{Boolean.TRUE, Boolean.FALSE});
    }

    /** getValue */
    public T method_32603() {
        return value;
    }

    /** Steps to the next value and tells the callback (stand-in press). */
    public void press() {
        int i = 0;
        while (i < values.length && !values[i].equals(value)) {
            i++;
        }
        value = values[(i + 1) % values.length];
        callback.onValueChange(this, value);
    }

    /** onClick: steps to the next value. */
    @Override
    public void method_25348(double mouseX, double mouseY) {
        // Always steps forward and leaves the message and tooltip as built; the game's button
        // steps back with shift held and updates both.
        press();
    }

    /** Stand-in for CyclingButtonWidget.Builder (class_5677). */
    public static class class_5677<T> {
        private final T initial;
        private final T[] values;
        private Function<T, class_7919> tooltip = v -> null;

        class_5677(T initial, T[] values) {
            this.initial = initial;
            this.values = values;
        }

        /** tooltip(factory) */
        public class_5677<T> method_32618(Function<T, class_7919> factory) {
            this.tooltip = factory;
            return this;
        }

        /** build(x, y, width, height, optionText, callback) */
        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText, class_5679<T> callback) {
            class_5676<T> button = new class_5676<>(x, y, width, height, optionText, initial, values, callback);
            button.method_47400(tooltip.apply(initial));
            return button;
        }
    }

    /** Stand-in for CyclingButtonWidget.UpdateCallback (class_5679). */
    @FunctionalInterface
    public interface class_5679<T> {
        void onValueChange(class_5676<T> button, T value);
    }
}
