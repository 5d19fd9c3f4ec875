package net.minecraft;

/** Stand-in for Minecraft's GenerationStep (class_2893): the steps of world generation. */
public final class class_2893 {
    private class_2893() {
    }

    /** Stand-in for GenerationStep.Feature (class_2895): the step a feature is placed in. */
    public enum class_2895 {
        /** UNDERGROUND_ORES */
        field_13176
    }
}
