package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for Minecraft's SkullBlockEntityRenderer (class_836): the skull textures and models by skull type; a skull
 * is drawn with those of its block's type. Nothing is drawn here; the texture each skull was last drawn with is kept.
 */
public class class_836 implements class_827<class_2631> {
    /** TEXTURES: each vanilla skull type's texture, filled at class initialisation. */
    private static final Map<class_2484.class_2485, class_2960> field_4390 = new HashMap<>();

    static {
        for (class_2484.class_2486 type : class_2484.class_2486.values()) {
            field_4390.put(type, class_2960.method_60656("textures/entity/skull/" + type.method_15434() + ".png"));
        }
    }

    /** MODELS: each skull type's model, made with the renderer (nothing is drawn with it here) */
    private final Map<class_2484.class_2485, class_5598> models;
    /** The texture each skull was last drawn with (stand-in record). */
    public final Map<class_2586, class_2960> textures = new WeakHashMap<>();

    public class_836(class_5614.class_5615 context) {
        this.models = method_32160(context.method_32140());
    }

    /** render: the skull block's type picks the texture (getRenderLayer) it is drawn with */
    @Override
    public void method_3569(class_2631 skull, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        class_2248 block = skull.method_11010().method_26204();
        class_2484.class_2485 type = block instanceof class_2549 wall ? wall.method_9327() : ((class_2484) block).method_9327();
        // Only the block's skull type picks the texture here, and nothing is drawn; Minecraft
        // draws a player head with its profile's skin when it has one.
        textures.put(skull, field_4390.get(type));
    }

    /** getModels(modelLoader): a model for each vanilla skull type. */
    public static Map<class_2484.class_2485, class_5598> method_32160(class_5599 modelLoader) {
        Map<class_2484.class_2485, class_5598> models = new HashMap<>();
        for (class_2484.class_2486 type : class_2484.class_2486.values()) {
            // Each model is empty and the loader is unused; Minecraft builds each from the
            // loader's model parts.
            models.put(type, new class_5598() {});
        }
        return models;
    }
}
