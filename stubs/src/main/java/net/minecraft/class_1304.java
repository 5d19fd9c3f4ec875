/*
 * Equipment slots known only by name, without the game's slot types and indices.
 */
package net.minecraft;

/** Stand-in for Minecraft's EquipmentSlot (class_1304): hand, armour and body slots. */
public enum class_1304 {
    field_6173("mainhand"),
    field_6171("offhand"),
    field_6166("feet"),
    field_6172("legs"),
    field_6174("chest"),
    field_6169("head"),
    field_48824("body");

    private final String name;

    class_1304(String name) {
        this.name = name;
    }

    /** The slot's name, e.g. "head". */
    public String method_5923() {
        return name;
    }
}
