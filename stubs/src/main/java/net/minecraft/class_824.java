package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's BlockEntityRenderDispatcher (class_824): records the block entities asked for. */
public class class_824 {
    /** Every block entity rendered, in order (stand-in record). */
    public final List<class_2586> rendered = new ArrayList<>();

    /** render(blockEntity, tickDelta, matrices, vertexConsumers) */
    public <E extends class_2586> void method_3555(E blockEntity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers) {
        rendered.add(blockEntity);
    }
}
