package net.minecraft;

/** Stand-in for Minecraft's ShieldItem (class_1819): an item raised to block attacks. */
public class class_1819 extends class_1792 {
    public class_1819(class_1792.class_1793 settings) {
        // Unlike Minecraft's ShieldItem, this stub registers no dispenser behaviour for the
        // shield.
        super(settings);
    }
}
