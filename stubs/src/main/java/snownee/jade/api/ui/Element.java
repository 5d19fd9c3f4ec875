package snownee.jade.api.ui;

import net.minecraft.class_241;
import net.minecraft.class_2960;

/** Stand-in for Jade's Element: the base of tooltip elements, keeping size, offset, scale, tag and message. */
public abstract class Element implements IElement {
    private class_241 size;
    private class_241 translation = class_241.field_1340;
    private class_2960 tag;
    private String message;
    private boolean messageSet;
    private float scale = 1.0F;
    private int zOffset;

    @Override
    public class_241 getCachedSize() {
        return size != null ? size : getSize();
    }

    @Override
    public IElement size(class_241 size) {
        this.size = size;
        return this;
    }

    @Override
    public IElement translate(class_241 translation) {
        this.translation = translation;
        return this;
    }

    @Override
    public class_241 getTranslation() {
        return translation;
    }

    @Override
    public IElement tag(class_2960 tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public class_2960 getTag() {
        return tag;
    }

    /** A message set with {@link #message} wins over the element's own. */
    @Override
    public IElement message(String message) {
        this.message = message;
        this.messageSet = true;
        return this;
    }

    @Override
    public String getMessage() {
        return messageSet ? message : null;
    }

    @Override
    public IElement scale(float scale) {
        this.scale = scale;
        return this;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public IElement zOffset(int zOffset) {
        this.zOffset = zOffset;
        return this;
    }

    @Override
    public int getZOffset() {
        return zOffset;
    }
}
