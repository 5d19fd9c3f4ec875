package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's Text (class_2561): literal or translatable text with siblings. */
public interface class_2561 {
    /** literal */
    static class_5250 method_43470(String text) {
        return new class_5250(text, null, new Object[0]);
    }

    /** translatable(key) */
    static class_5250 method_43471(String key) {
        return new class_5250(null, key, new Object[0]);
    }

    /** translatable(key, args...) */
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    /** empty */
    static class_5250 method_43473() {
        return new class_5250("", null, new Object[0]);
    }

    /** of(string) */
    static class_2561 method_30163(String text) {
        return method_43470(text == null ? "" : text);
    }

    /** the text as a plain string (translatable text through the loaded language; an unknown key shows itself) */
    String getString();

    /** getSiblings */
    List<class_2561> method_10855();

    /** copy */
    class_5250 method_27661();
}
