package net.minecraft;

/** Stand-in for Minecraft's EntityHitResult (class_3966): where a look or click hit an entity. */
public class class_3966 {
    private final class_1297 entity;

    /**
     * Unlike Minecraft's, this holds no hit position.
     */
    public class_3966(class_1297 entity) {
        this.entity = entity;
    }

    /** getEntity */
    public class_1297 method_17782() {
        return entity;
    }
}
