package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's I18n (class_1074): translates keys with the loaded language. No
 * language file is loaded here; translations are added with {@link #put}.
 */
public final class class_1074 {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private class_1074() {
    }

    /** translate(key, args): the translation formatted with args, or the key when there is none. */
    public static String method_4662(String key, Object... args) {
        String pattern = LANGUAGE.get(key);
        if (pattern == null) {
            return key;
        }
        try {
            return String.format(pattern, args);
        } catch (java.util.IllegalFormatException e) {
            return "Format error: " + pattern;
        }
    }

    /** hasTranslation(key) */
    public static boolean method_4663(String key) {
        return LANGUAGE.containsKey(key);
    }

    /** Adds a translation (stand-in setter). */
    public static void put(String key, String value) {
        LANGUAGE.put(key, value);
    }
}
