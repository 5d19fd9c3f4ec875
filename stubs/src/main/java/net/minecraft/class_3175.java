/*
 * Holds the block state provider asked once per placement of the simple block feature.
 */
package net.minecraft;

/** Stand-in for Minecraft's SimpleBlockFeatureConfig (class_3175): the provider of the one block the feature places. */
public class class_3175 implements class_3037 {
    /** toPlace */
    public final class_4651 field_13799;

    public class_3175(class_4651 toPlace) {
        this.field_13799 = toPlace;
    }

    /** Stand-in only: the config's codec, its provider read from {@code to_place} (nothing is written) */
    @SuppressWarnings("unchecked")
    public static final com.mojang.serialization.Codec<class_3175> CODEC = com.mojang.serialization.Codec.of(
            config -> new java.util.HashMap<String, Object>(),
            data -> new class_3175(class_4651.CODEC.decodePlain(((java.util.Map<String, Object>) data).get("to_place"))));
}
