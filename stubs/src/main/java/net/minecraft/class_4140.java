package net.minecraft;

/** Stand-in for Minecraft's MemoryModuleType (class_4140): a kind of thing a brain remembers. */
public class class_4140<U> {
    /** WALK_TARGET */
    public static final class_4140<class_4142> field_18445 = new class_4140<>("walk_target");

    private final String id;

    private class_4140(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
