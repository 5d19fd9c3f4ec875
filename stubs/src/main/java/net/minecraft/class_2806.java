package net.minecraft;

/** Stand-in for Minecraft's ChunkStatus (class_2806): generation stages; only FULL is named. */
public class class_2806 {
    /** FULL */
    public static final class_2806 field_12803 = new class_2806("full");

    private final String id;

    private class_2806(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
