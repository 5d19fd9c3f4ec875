/*
 * Collision does nothing here; the game dispatches entity and block hits.
 */
package net.minecraft;

/** Stand-in for Minecraft's ProjectileEntity (class_1676): a projectile. */
public abstract class class_1676 extends class_1297 {
    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    /** onCollision(hitResult) */
    protected void method_7488(class_239 hitResult) {
    }
}
