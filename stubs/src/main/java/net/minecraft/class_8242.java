package net.minecraft;

import java.util.Arrays;

/** Stand-in for Minecraft's SignText (class_8242): the four lines of one sign face, immutable. */
public final class class_8242 {
    private final class_2561[] messages;

    public class_8242() {
        this.messages = new class_2561[4];
        Arrays.fill(messages, class_2561.method_43470(""));
    }

    private class_8242(class_2561[] messages) {
        this.messages = messages;
    }

    /** withMessage: a copy with one line replaced. */
    public class_8242 method_49857(int line, class_2561 message) {
        class_2561[] copy = messages.clone();
        copy[line] = message;
        return new class_8242(copy);
    }

    /** getMessage */
    public class_2561 method_49859(int line, boolean filtered) {
        // The filtered flag is ignored here; Minecraft returns the filtered line when it is true.
        return messages[line];
    }
}
