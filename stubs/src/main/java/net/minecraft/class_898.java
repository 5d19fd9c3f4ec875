package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's EntityRenderDispatcher (class_898): records the entities it is asked to draw. */
public class class_898 {
    /** The entities drawn, in order (stand-in view). */
    public final List<class_1297> drawn = new ArrayList<>();

    /** render(entity, x, y, z, yaw, tickDelta, matrices, vertexConsumers, light) */
    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta,
                                                  class_4587 matrices, class_4597 vertexConsumers, int light) {
        drawn.add(entity);
    }
}
