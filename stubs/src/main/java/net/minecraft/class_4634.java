package net.minecraft;

/** Stand-in for Minecraft's BlockPileFeatureConfig (class_4634): the provider of the pile's blocks. */
public class class_4634 implements class_3037 {
    /** stateProvider */
    public final class_4651 field_21229;

    public class_4634(class_4651 stateProvider) {
        this.field_21229 = stateProvider;
    }
}
