/*
 * The game's class is abstract, with power and collision logic; this one is concrete and empty.
 */
package net.minecraft;

/** Stand-in for Minecraft's AbstractPressurePlateBlock (class_2231): only its type is used here (no shape is modelled). */
public class class_2231 extends class_2248 {
    public class_2231(class_4970.class_2251 settings) {
        super(settings);
    }
}
