package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** Stand-in for Minecraft's MutableText (class_5250): text content plus appended siblings. */
public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /** append(text) */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /** the formattings applied so far (stand-in record of formatted(...)) */
    private final List<class_124> formattings = new ArrayList<>();

    /** formatted(formatting) */
    public class_5250 method_27692(class_124 formatting) {
        // Only recorded, and the style stays as it was; Minecraft's formatted(...) updates the
        // text's style.
        formattings.add(formatting);
        return this;
    }

    /** Stand-in only: the formattings applied with formatted(...), in order. */
    public List<class_124> formattings() {
        return formattings;
    }

    /** append(string) */
    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(literal != null ? literal : class_1074.method_4662(key,
                Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray()));
        for (class_2561 sibling : siblings) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    @Override
    public class_5250 method_27661() {
        // The copy gets neither the style nor the formattings; Minecraft's copy keeps the style.
        class_5250 copy = new class_5250(literal, key, args.clone());
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        // Style and formattings are not compared, unlike Minecraft, whose equality includes the
        // style.
        return o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key)
                && Arrays.equals(args, t.args) && siblings.equals(t.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(literal, key, Arrays.hashCode(args), siblings);
    }

    @Override
    public String toString() {
        return literal != null ? "literal{" + literal + "}" + siblings : "translation{key='" + key + "', args=" + Arrays.toString(args) + "}" + siblings;
    }

    /** The style set with setStyle (stand-in view); null until set. */
    private class_2583 style;

    /** setStyle(style) */
    public class_5250 method_27696(class_2583 style) {
        this.style = style;
        return this;
    }

    /** The style set with setStyle, or null (stand-in view). */
    public class_2583 style() {
        return style;
    }
}
