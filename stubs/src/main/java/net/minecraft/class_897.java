package net.minecraft;

/** Stand-in for Minecraft's EntityRenderer (class_897): decides whether an entity is drawn and with which texture. */
public abstract class class_897<T extends class_1297> {
    /** shouldRender(entity, frustum, x, y, z): the entity is near enough the camera (no frustum here). */
    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) {
        return entity.method_5727(x, y, z);
    }

    /** render(entity, yaw, tickDelta, matrices, vertexConsumers, light): a plain entity draws nothing of its own. */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    /** getTexture */
    public abstract class_2960 method_3931(T entity);
}
