package net.minecraft;

/** Stand-in for Minecraft's PostEffectProcessor (class_279): a screen post-processing chain; records renders. */
public class class_279 {
    /** How many times render was called (stand-in record). */
    public int renders;

    /** render(tickDelta) */
    public void method_1258(float tickDelta) {
        // Runs no shader passes; only counts the call.
        renders++;
    }

    /** Every uniform set, by name (stand-in record). */
    public final java.util.Map<String, Float> uniforms = new java.util.HashMap<>();

    /** setUniforms(name, value) */
    public void method_57799(String name, float value) {
        uniforms.put(name, value);
    }
}
