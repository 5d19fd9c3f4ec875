package net.minecraft;

/** Stand-in for Minecraft's BlockEntity (class_2586): extra data kept at one block position, and attachments (Fabric API's AttachmentTarget). */
public class class_2586 implements net.fabricmc.fabric.api.attachment.v1.AttachmentTarget {
    private final java.util.Map<net.fabricmc.fabric.api.attachment.v1.AttachmentType<?>, Object> attachments = new java.util.HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <A> A getAttached(net.fabricmc.fabric.api.attachment.v1.AttachmentType<A> attachmentType) {
        return (A) attachments.get(attachmentType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A> A setAttached(net.fabricmc.fabric.api.attachment.v1.AttachmentType<A> attachmentType, A value) {
        return value == null ? (A) attachments.remove(attachmentType) : (A) attachments.put(attachmentType, value);
    }

    private final class_2591<?> type;
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    protected class_1937 field_11863;
    private boolean removed;
    private int dirtyMarks;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    /** getCachedState */
    public class_2680 method_11010() {
        return cachedState;
    }

    /** setCachedState */
    public void method_31664(class_2680 state) {
        this.cachedState = state;
    }

    /** getPos */
    public class_2338 method_11016() {
        return field_11867;
    }

    /** getType */
    public class_2591<?> method_11017() {
        return type;
    }

    /** getWorld */
    public class_1937 method_10997() {
        return field_11863;
    }

    /** setWorld */
    public void method_31662(class_1937 world) {
        this.field_11863 = world;
    }

    /** hasWorld */
    public boolean method_11002() {
        return field_11863 != null;
    }

    /** isRemoved */
    public boolean method_11015() {
        return removed;
    }

    /** markRemoved */
    public void method_11012() {
        removed = true;
    }

    /** cancelRemoval */
    public void method_10996() {
        removed = false;
    }

    /** writeNbt: subclasses add their data. */
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
    }

    /** readNbt: subclasses read their data. */
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
    }

    /** createNbt: a fresh compound filled by writeNbt. */
    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    /** read: hands the compound to readNbt. */
    public final void method_58690(class_2487 nbt, class_7225.class_7874 registries) {
        method_11014(nbt, registries);
    }

    /** toUpdatePacket: none by default. */
    public class_2596<class_2602> method_38235() {
        return null;
    }

    /** toInitialChunkDataNbt: empty by default. */
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    /** markDirty: counted, so callers and tests can see it happened. */
    public void method_5431() {
        // Only the count changes here; the game's block entity, when it has a world, also marks
        // its chunk for saving and updates comparators.
        dirtyMarks++;
    }

    /** How many times markDirty was called (stand-in only). */
    public int dirtyMarks() {
        return dirtyMarks;
    }
}
