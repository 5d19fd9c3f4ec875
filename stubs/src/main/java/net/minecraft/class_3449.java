package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's StructureStart (class_3449): one placed structure, its box and pieces. */
public class class_3449 {
    private final class_3195 structure;
    private final class_3341 box;
    private final List<class_3443> pieces;

    /** DEFAULT: no structure here */
    public static final class_3449 field_16713 = new class_3449(null, null, List.of());

    public class_3449(class_3195 structure, class_3341 box, List<class_3443> pieces) {
        this.structure = structure;
        this.box = box;
        this.pieces = new ArrayList<>(pieces);
    }

    /** getStructure */
    public class_3195 method_16656() {
        return structure;
    }

    /** getBoundingBox */
    public class_3341 method_14969() {
        return box;
    }

    /** getChildren */
    public List<class_3443> method_14963() {
        return pieces;
    }

    /** hasChildren: a start with pieces is a real structure */
    public boolean method_16657() {
        return !pieces.isEmpty() || box != null;
    }
}
