/*
 * close does nothing here, whereas the game's implementation closes its packs.
 */
package net.minecraft;

/** Stand-in for Minecraft's LifecycledResourceManager (class_6860): the resources of a reload, closed afterwards. */
public interface class_6860 extends AutoCloseable {
    @Override
    default void close() {
    }
}
