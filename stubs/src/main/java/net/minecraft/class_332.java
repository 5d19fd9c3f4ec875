package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for Minecraft's DrawContext (class_332): draws nothing, records each call by name and arguments. */
public class class_332 {
    /** Every draw call made on this context, in order: "name[arg, arg, ...]". */
    public final List<String> calls = new ArrayList<>();

    public class_332() {
    }

    private final class_4587 matrices = new class_4587();
    private final float[] shaderColor = {1, 1, 1, 1};

    /** The shader colour currently set, as r, g, b, a (stand-in view). */
    public float[] shaderColor() {
        return shaderColor.clone();
    }

    /** The pose stack (getMatrices). */
    public class_4587 method_51448() {
        return matrices;
    }

    /** Sets the tint used by later draws (setShaderColor). */
    public void method_51422(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
        record("setShaderColor", red, green, blue, alpha);
    }

    /** Draws a GUI sprite (drawGuiTexture). */
    public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
        record("drawGuiTexture", sprite, x, y, width, height);
    }

    /** Draws part of a GUI sprite (drawGuiTexture with region). */
    public void method_52708(class_2960 sprite, int textureWidth, int textureHeight, int u, int v,
                             int x, int y, int width, int height) {
        record("drawGuiTexture", sprite, textureWidth, textureHeight, u, v, x, y, width, height);
    }

    /** Draws a region of a texture at depth z (drawTexture). */
    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) {
        record("drawTexture", texture, x, y, z, u, v, width, height, textureWidth, textureHeight);
    }

    /** Draws a string (drawText); returns the x after it, at 6 pixels a character here. */
    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        record("drawText", text, x, y, color, shadow);
        return x + (text == null ? 0 : text.length() * 6) + (shadow ? 1 : 0);
    }

    /** Records one draw call. */
    protected void record(String name, Object... args) {
        calls.add(name + Arrays.toString(args));
    }

    /** Draws a sprite tinted with the given colour (drawSprite). */
    public void method_48465(int x, int y, int z, int width, int height, class_1058 sprite,
                             float red, float green, float blue, float alpha) {
        record("drawSprite", x, y, z, width, height, sprite, red, green, blue, alpha);
    }
}
