package net.minecraft;

/** Stand-in for Minecraft's RenderLayer (class_1921): a named way of drawing; only the name is kept. */
public class class_1921 {
    private static final class_1921 CUTOUT = new class_1921("cutout");
    private static final class_1921 TRANSLUCENT = new class_1921("translucent");
    private static final class_1921 LINES = new class_1921("lines");

    private final String name;

    protected class_1921(String name) {
        this.name = name;
    }

    /** getCutout */
    public static class_1921 method_23581() {
        return CUTOUT;
    }

    /** getTranslucent */
    public static class_1921 method_23583() {
        return TRANSLUCENT;
    }

    /** getLines */
    public static class_1921 method_23594() {
        return LINES;
    }

    /** getEntityTranslucent(texture) */
    public static class_1921 method_23576(class_2960 texture) {
        return new class_1921("entity_translucent:" + texture);
    }

    @Override
    public String toString() {
        return name;
    }
}
