package net.minecraft;

/** Stand-in for Minecraft's SimpleBlockFeatureConfig (class_3175): the provider of the one block the feature places. */
public class class_3175 implements class_3037 {
    /** toPlace */
    public final class_4651 field_13799;

    public class_3175(class_4651 toPlace) {
        this.field_13799 = toPlace;
    }
}
