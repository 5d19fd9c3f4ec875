package net.minecraft;

/** Stand-in for Minecraft's PlayerEntityRenderer (class_1007): players in the player model, sneaking as they sneak. */
public class class_1007 extends class_922<class_1657, class_591<class_1657>> {
    /**
     * Takes no arguments, where Minecraft's renderer takes a renderer-factory context and whether
     * the model has slim arms.
     */
    public class_1007() {
        super(new class_591<>());
    }

    @Override
    public void method_3936(class_1657 player, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        field_4737.field_3400 = player.method_5715();
        super.method_3936(player, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    /** getTexture: the default skin. */
    @Override
    public class_2960 method_3931(class_1657 player) {
        return class_2960.method_60656("textures/entity/player/wide/steve.png");
    }
}
