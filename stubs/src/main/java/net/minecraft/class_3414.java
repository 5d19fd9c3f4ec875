package net.minecraft;

/** Stand-in for Minecraft's SoundEvent (class_3414): a sound id. */
public class class_3414 {
    /**
     * Only the id is kept; the game's sound event also holds an optional fixed range.
     */
    private final class_2960 id;

    protected class_3414(class_2960 id) {
        this.id = id;
    }

    /** of(id) */
    public static class_3414 method_47908(class_2960 id) {
        return new class_3414(id);
    }

    /** getId */
    public class_2960 method_14833() {
        return id;
    }

    @Override
    public String toString() {
        return "SoundEvent[" + id + "]";
    }
}
