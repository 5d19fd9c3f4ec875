package snownee.jade.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_2960;
import snownee.jade.api.ITooltip;
import snownee.jade.api.ui.IElement;

/** Stand-in for Jade's Tooltip: keeps its rows of elements, in order. */
public class Tooltip implements ITooltip {
    private final List<List<IElement>> lines = new ArrayList<>();

    @Override
    public void add(IElement element) {
        List<IElement> line = new ArrayList<>();
        line.add(element);
        lines.add(line);
    }

    @Override
    public void append(IElement element) {
        if (lines.isEmpty()) {
            add(element);
        } else {
            lines.get(lines.size() - 1).add(element);
        }
    }

    @Override
    public void remove(class_2960 tag) {
        for (List<IElement> line : lines) line.removeIf(e -> tag.equals(e.getTag()));
        lines.removeIf(List::isEmpty);
    }

    @Override
    public List<IElement> get(class_2960 tag) {
        List<IElement> out = new ArrayList<>();
        for (List<IElement> line : lines)
            for (IElement e : line) if (tag.equals(e.getTag())) out.add(e);
        return out;
    }

    @Override
    public int size() {
        return lines.size();
    }

    @Override
    public boolean isEmpty() {
        return lines.isEmpty();
    }

    @Override
    public void clear() {
        lines.clear();
    }

    /** The rows, each a list of elements. */
    public List<List<IElement>> lines() {
        return Collections.unmodifiableList(lines);
    }

    /** Each row's element messages joined by spaces (null messages skipped). */
    public List<String> messages() {
        List<String> out = new ArrayList<>();
        for (List<IElement> line : lines) {
            StringBuilder b = new StringBuilder();
            for (IElement e : line) {
                String m = e.getMessage();
                if (m == null || m.isEmpty()) continue;
                if (b.length() > 0) b.append(' ');
                b.append(m);
            }
            out.add(b.toString());
        }
        return out;
    }
}
