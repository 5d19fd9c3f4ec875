package net.minecraft;

/** Stand-in for Minecraft's ArmorItem (class_1738): an item worn in one armour slot, made of a material. */
public class class_1738 extends class_1792 {
    private final class_6880<class_1741> material;
    private final class_8051 type;

    public class_1738(class_6880<class_1741> material, class_8051 type, class_1792.class_1793 settings) {
        // Minecraft's constructor also registers a dispenser behaviour and builds armour attribute
        // modifiers; neither happens here.
        super(settings);
        this.material = material;
        this.type = type;
    }

    /** Stand-in for ArmorItem.Type (class_8051): the armour pieces and the slot each is worn in. */
    public enum class_8051 {
        /** HELMET */
        field_41934(class_1304.field_6169),
        /** CHESTPLATE */
        field_41935(class_1304.field_6174),
        /** LEGGINGS */
        field_41936(class_1304.field_6172),
        /** BOOTS */
        field_41937(class_1304.field_6166),
        /** BODY */
        field_48838(class_1304.field_48824);

        private final class_1304 slot;

        class_8051(class_1304 slot) {
            this.slot = slot;
        }
    }
}
