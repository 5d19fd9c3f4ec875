/*
 * The pickup enum here lacks the game's creative-only value.
 */
package net.minecraft;

/** Stand-in for Minecraft's PersistentProjectileEntity (class_1665): an arrow-like projectile that can be picked up. */
public abstract class class_1665 extends class_1676 {
    /** pickupType */
    public class_1666 field_7572 = class_1666.field_7592;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    /** Stand-in for PersistentProjectileEntity.PickupPermission (class_1666): who may pick it up. */
    public enum class_1666 {
        /** DISALLOWED */
        field_7592,
        /** ALLOWED */
        field_7593
    }
}
