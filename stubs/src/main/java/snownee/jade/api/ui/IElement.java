package snownee.jade.api.ui;

import net.minecraft.class_241;
import net.minecraft.class_2960;
import net.minecraft.class_332;

/** Stand-in for Jade's IElement: one piece of a tooltip row, with a size, offset, scale, tag and narration. */
public interface IElement {
    class_241 getSize();

    /** The size it takes in the row: its own unless set with {@link #size}. */
    class_241 getCachedSize();

    void render(class_332 graphics, float x, float y, float maxX, float maxY);

    /** The narrated message; null for none. */
    String getMessage();

    IElement size(class_241 size);

    IElement translate(class_241 translation);

    class_241 getTranslation();

    IElement tag(class_2960 tag);

    class_2960 getTag();

    IElement message(String message);

    IElement scale(float scale);

    float getScale();

    IElement zOffset(int zOffset);

    int getZOffset();
}
