package net.minecraft;

/** Stand-in for Minecraft's SpawnEggItem (class_1826): an item that names an entity type and two egg colours. */
public class class_1826 extends class_1792 {
    private final class_1299<? extends class_1308> type;
    private final int primaryColor;
    private final int secondaryColor;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    /** getColor(tintIndex): the base colour for layer 0, the spots colour otherwise */
    public int method_8016(int tintIndex) {
        return tintIndex == 0 ? primaryColor : secondaryColor;
    }

    /** getEntityType(stack) */
    public class_1299<?> method_8015(class_1799 stack) {
        return type;
    }
}
