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

    /**
     * place(world, accessor, generator, random, chunkBox, chunkPos): the pieces reaching into the
     * chunk's box place their blocks there, then the structure's post-placement runs
     */
    public void method_14974(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random,
            class_3341 chunkBox, class_1923 chunkPos) {
        if (pieces.isEmpty()) return;
        // The pivot is the first piece's box center, y included; the game keeps that center's x
        // and z but uses the box's minimum y.
        class_2338 pivot = pieces.get(0).method_14935().method_22874();
        for (class_3443 piece : pieces) {
            if (piece.method_14935().method_14657(chunkBox)) {
                piece.method_14931(world, structureAccessor, chunkGenerator, random, chunkBox, chunkPos, pivot);
            }
        }
        if (structure != null) {
            structure.method_38694(world, structureAccessor, chunkGenerator, random, chunkBox, chunkPos, new class_6624(pieces));
        }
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
