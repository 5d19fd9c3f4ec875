package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's SkullBlockEntityRenderer (class_836): the skull textures and models by skull type. */
public class class_836 {
    /** TEXTURES: each vanilla skull type's texture, filled at class initialisation. */
    private static final Map<class_2484.class_2485, class_2960> field_4390 = new HashMap<>();

    static {
        for (class_2484.class_2486 type : class_2484.class_2486.values()) {
            field_4390.put(type, class_2960.method_60656("textures/entity/skull/" + type.method_15434() + ".png"));
        }
    }

    /** The texture a skull type is drawn with (stand-in reader of TEXTURES). */
    public static class_2960 textureOf(class_2484.class_2485 type) {
        return field_4390.get(type);
    }

    /** getModels(modelLoader): a model for each vanilla skull type. */
    public static Map<class_2484.class_2485, class_5598> method_32160(class_5599 modelLoader) {
        Map<class_2484.class_2485, class_5598> models = new HashMap<>();
        for (class_2484.class_2486 type : class_2484.class_2486.values()) {
            models.put(type, new class_5598() {});
        }
        return models;
    }
}
