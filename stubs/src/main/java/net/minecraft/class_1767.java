package net.minecraft;

/** Stand-in for Minecraft's DyeColor (class_1767): the sixteen dye colours with their ids 0-15. */
public enum class_1767 {
    field_7952, field_7946, field_7958, field_7951, field_7947, field_7961, field_7954, field_7944,
    field_7967, field_7955, field_7945, field_7966, field_7957, field_7942, field_7964, field_7963;

    /** getId */
    public int method_7789() {
        return ordinal();
    }

    /** getName: the colour's name in ids (white, orange, ... black) */
    public String method_7792() {
        return new String[]{"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "light_gray",
                "cyan", "purple", "blue", "brown", "green", "red", "black"}[ordinal()];
    }

    /** byId: unknown ids give white */
    public static class_1767 method_7791(int id) {
        class_1767[] all = values();
        return id >= 0 && id < all.length ? all[id] : field_7952;
    }
}
