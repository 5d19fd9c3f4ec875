package net.minecraft;

import java.util.Objects;

/** Stand-in for Minecraft's Identifier (class_2960): a namespace and a path, written "namespace:path". */
public final class class_2960 implements Comparable<class_2960> {
    public static final String field_33381 = "minecraft";
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        if (!method_20209(namespace)) {
            // Throws IllegalArgumentException, where Minecraft throws its
            // InvalidIdentifierException; tryParse below turns either case into null.
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        }
        if (!method_20207(path)) {
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    /** of(namespace, path) */
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    /** of("ns:path"), namespace "minecraft" when none is given */
    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        if (colon < 0) {
            return new class_2960(field_33381, id);
        }
        String ns = colon == 0 ? field_33381 : id.substring(0, colon);
        return new class_2960(ns, id.substring(colon + 1));
    }

    /** ofVanilla(path) */
    public static class_2960 method_60656(String path) {
        return new class_2960(field_33381, path);
    }

    /** tryParse: null when the text is not a valid identifier */
    public static class_2960 method_12829(String id) {
        try {
            return method_60654(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** splitOn(id, delimiter) */
    public static class_2960 method_12838(String id, char delimiter) {
        int at = id.indexOf(delimiter);
        if (at < 0) {
            return new class_2960(field_33381, id);
        }
        return new class_2960(at == 0 ? field_33381 : id.substring(0, at), id.substring(at + 1));
    }

    /** getNamespace */
    public String method_12836() {
        return namespace;
    }

    /** getPath */
    public String method_12832() {
        return path;
    }

    /** withPath */
    public class_2960 method_45136(String newPath) {
        return new class_2960(namespace, newPath);
    }

    /** withPrefixedPath */
    public class_2960 method_45138(String prefix) {
        return new class_2960(namespace, prefix + path);
    }

    /** withSuffixedPath */
    public class_2960 method_48331(String suffix) {
        return new class_2960(namespace, path + suffix);
    }

    /** toTranslationKey */
    public String method_42093() {
        return namespace + "." + path;
    }

    /** toTranslationKey(prefix), as the mod calls it */
    public String method_42093(String prefix) {
        return prefix + "." + method_42093();
    }

    /** toTranslationKey(prefix) */
    public String method_42094(String prefix) {
        return prefix + "." + method_42093();
    }

    /** toUnderscoreSeparatedString */
    public String method_36181() {
        return toString().replace('/', '_').replace(':', '_');
    }

    /** isNamespaceValid */
    public static boolean method_20209(String namespace) {
        for (int i = 0; i < namespace.length(); i++) {
            char c = namespace.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) {
                return false;
            }
        }
        return true;
    }

    /** isPathValid */
    public static boolean method_20207(String path) {
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public int compareTo(class_2960 other) {
        int c = path.compareTo(other.path);
        return c != 0 ? c : namespace.compareTo(other.namespace);
    }
}
