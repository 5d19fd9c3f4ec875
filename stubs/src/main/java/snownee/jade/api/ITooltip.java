package snownee.jade.api;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

/** Stand-in for Jade's ITooltip: rows of elements; {@code add} starts a row, {@code append} adds to the last. */
public interface ITooltip {
    void add(IElement element);

    void append(IElement element);

    default void add(class_2561 text) {
        add(IElementHelper.get().text(text));
    }

    default void append(class_2561 text) {
        append(IElementHelper.get().text(text));
    }

    /** Removes every element tagged {@code tag}; rows left empty go too. */
    void remove(class_2960 tag);

    /** The elements tagged {@code tag}, in order. */
    List<IElement> get(class_2960 tag);

    int size();

    boolean isEmpty();

    void clear();
}
