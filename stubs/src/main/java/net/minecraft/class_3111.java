package net.minecraft;

/** Stand-in for Minecraft's DefaultFeatureConfig (class_3111): a configuration with no settings. */
public class class_3111 implements class_3037 {
    /** INSTANCE */
    public static final class_3111 field_13603 = new class_3111();
    /** CODEC: the one instance, written as an empty record */
    public static final com.mojang.serialization.Codec<class_3111> field_24893 = com.mojang.serialization.Codec.of(
            config -> new java.util.HashMap<String, Object>(), data -> field_13603);
}
