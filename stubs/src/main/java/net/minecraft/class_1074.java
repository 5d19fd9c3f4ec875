package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's I18n (class_1074): translates keys with the loaded language, English: every
 * {@code assets/<namespace>/lang/en_us.json} of the class path, as the client's resource load reads them.
 */
public final class class_1074 {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    static {
        // Read once, at class initialization, and always in English, where Minecraft's I18n
        // follows the chosen language and is reloaded along with the resources.
        new class_6861(class_1074.class.getClassLoader(), class_3264.field_14188)
                .method_14488("lang", id -> id.method_12832().equals("lang/en_us.json")).values().forEach(file -> {
                    try (java.io.Reader reader = file.method_43039()) {
                        com.google.gson.JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                .forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
                    } catch (java.io.IOException e) {
                        throw new java.io.UncheckedIOException(e);
                    }
                });
    }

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
}
