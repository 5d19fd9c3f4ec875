package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's StructurePlacementData (class_3492): how a template is placed; here its processor list. */
public class class_3492 {
    private final List<class_3491> processors = new ArrayList<>();

    /** addProcessor */
    public class_3492 method_16184(class_3491 processor) {
        processors.add(processor);
        return this;
    }

    /** removeProcessor */
    public class_3492 method_16664(class_3491 processor) {
        processors.remove(processor);
        return this;
    }

    private class_3341 boundingBox;

    /** setBoundingBox: only blocks and entities inside it are placed (all when none is set) */
    public class_3492 method_15126(class_3341 boundingBox) {
        this.boundingBox = boundingBox;
        return this;
    }

    /** getBoundingBox */
    public class_3341 method_15124() {
        return boundingBox;
    }

    /** getProcessors */
    public List<class_3491> method_16182() {
        return processors;
    }
}
