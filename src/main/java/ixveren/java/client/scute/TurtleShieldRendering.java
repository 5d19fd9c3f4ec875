/*
 * Registers a model predicate for the turtle shield under the vanilla blocking id. The game
 * evaluates it for each stack it draws, and it gives 1.0 only when the holding entity is using an
 * item and that item is this exact stack, otherwise 0.0. Nothing is registered when the shield
 * item does not exist.
 */
package ixveren.java.client.scute;

import ixveren.java.scute.ScuteContent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

/**
 * Client-only. Gives the turtle shell shield ({@link ScuteContent#TURTLE_SHIELD}) the vanilla
 * shield's "blocking" model property (1 while it is the stack being raised), which the game sets
 * for its own shield only, so the turtle shield's model can show it raised.
 */
@Environment(EnvType.CLIENT)
public final class TurtleShieldRendering {
    /** The vanilla shield property. */
    public static final class_2960 BLOCKING = class_2960.method_60656("blocking");

    private TurtleShieldRendering() {}

    public static void register() {
        // With no shield item there is nothing to attach the property to.
        if (ScuteContent.TURTLE_SHIELD == null) {
            return;
        }
        // The == compares identity, so a second shield stack in the other hand reads 0 even while
        // the entity is using the first one.
        class_5272.method_27879(ScuteContent.TURTLE_SHIELD, BLOCKING,
                (stack, level, entity, seed) -> entity != null && entity.method_6115()
                        && entity.method_6030() == stack ? 1.0F : 0.0F);
    }
}
