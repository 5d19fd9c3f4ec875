package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Screen (class_437): a titled screen keeping its widgets in lists. */
public abstract class class_437 implements class_364, class_4068 {
    /** The screen's title. */
    protected final class_2561 field_22785;
    /** Width and height, set by init. */
    public int field_22789;
    public int field_22790;
    /** Every child element added, in order. */
    protected final List<class_364> children = new ArrayList<>();
    /** The drawable children, in order. */
    protected final List<class_4068> drawables = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** The title (getTitle). */
    public class_2561 method_25440() {
        return field_22785;
    }

    /** The child elements (children). */
    public List<? extends class_364> method_25396() {
        return children;
    }
}
