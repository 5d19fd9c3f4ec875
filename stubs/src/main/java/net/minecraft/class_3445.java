package net.minecraft;

/** Stand-in for Minecraft's Stat (class_3445): one statistic, a key of a statistic type, with its formatter. */
public class class_3445<T> {
    private final class_3448<T> type;
    private final T value;
    private final class_3446 formatter;

    protected class_3445(class_3448<T> type, T value, class_3446 formatter) {
        this.type = type;
        this.value = value;
        this.formatter = formatter;
    }

    /** getType */
    public class_3448<T> method_14949() {
        return type;
    }

    /** getValue: the key */
    public T method_14951() {
        return value;
    }

    /** format(value) */
    public String method_14953(int amount) {
        return formatter.method_16817(amount);
    }

    @Override
    public String toString() {
        return type + ":" + value;
    }
}
