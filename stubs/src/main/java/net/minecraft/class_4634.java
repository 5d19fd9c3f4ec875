package net.minecraft;

/** Stand-in for Minecraft's BlockPileFeatureConfig (class_4634): the provider of the pile's blocks. */
public class class_4634 implements class_3037 {
    /** stateProvider */
    public final class_4651 field_21229;

    public class_4634(class_4651 stateProvider) {
        this.field_21229 = stateProvider;
    }

    /** Stand-in only: the config's codec, its provider read from {@code state_provider} (nothing is written) */
    @SuppressWarnings("unchecked")
    public static final com.mojang.serialization.Codec<class_4634> CODEC = com.mojang.serialization.Codec.of(
            config -> new java.util.HashMap<String, Object>(),
            data -> new class_4634(class_4651.CODEC.decodePlain(((java.util.Map<String, Object>) data).get("state_provider"))));
}
