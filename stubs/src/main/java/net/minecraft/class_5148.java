package net.minecraft;

/** Stand-in for Minecraft's HorseColor (class_5148): a horse's coat colour, by index. */
public enum class_5148 {
    /** WHITE */
    field_23816(0),
    /** CREAMY */
    field_23817(1),
    /** CHESTNUT */
    field_23818(2),
    /** BROWN */
    field_23819(3),
    /** BLACK */
    field_23820(4),
    /** GRAY */
    field_23821(5),
    /** DARK_BROWN */
    field_23822(6);

    private final int id;

    class_5148(int id) {
        this.id = id;
    }

    /** getId */
    public int method_27082() {
        return id;
    }
}
