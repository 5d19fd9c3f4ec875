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

    /** Fills a rectangle with an ARGB colour (fill). */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record("fill", x1, y1, x2, y2, color);
    }

    /** Draws an item stack's icon (drawItem). */
    public void method_51427(class_1799 stack, int x, int y) {
        record("drawItem", stack, x, y);
    }

    /** Starts clipping to a rectangle (enableScissor). */
    public void method_44379(int x1, int y1, int x2, int y2) {
        record("enableScissor", x1, y1, x2, y2);
    }

    /** Ends the last clip (disableScissor). */
    public void method_44380() {
        // Only recorded; Minecraft pops its scissor stack here and throws when no clip is open.
        record("disableScissor");
    }

    private final class_4597.class_4598 vertexConsumers = new class_4597.class_4598();

    /** The buffer the world-style renderers draw into (getVertexConsumers). */
    public class_4597.class_4598 method_51450() {
        return vertexConsumers;
    }

    /** Flushes the buffered draws (draw). */
    public void method_51452() {
        record("draw");
    }

    /** Draws a texture region scaled into a rectangle (drawTexture with region size). */
    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        record("drawTexture", texture, x, y, width, height, u, v, regionWidth, regionHeight, textureWidth, textureHeight);
    }

    private int scaledWidth;
    private int scaledHeight;

    /** Sets the scaled window size (stand-in setter). */
    public void setScaledSize(int width, int height) {
        this.scaledWidth = width;
        this.scaledHeight = height;
    }

    /** getScaledWindowWidth */
    public int method_51421() {
        // Both sizes stay 0 until setScaledSize is called; Minecraft reads them from the game
        // window.
        return scaledWidth;
    }

    /** getScaledWindowHeight */
    public int method_51443() {
        return scaledHeight;
    }

    /** Draws a region of a 256x256 texture (drawTexture). */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        record("drawTexture", texture, x, y, u, v, width, height);
    }

    /** Draws text (drawText); returns the x after it, at 6 pixels a character here. */
    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        String s = text == null ? "" : text.getString();
        record("drawText", s, x, y, color, shadow);
        return x + s.length() * 6 + (shadow ? 1 : 0);
    }

    /** Draws text centred on x, with shadow (drawCenteredTextWithShadow). */
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        // The centre x is recorded as given; Minecraft draws from centerX minus half the text's
        // width, so the recorded x is not the left edge.
        record("drawCenteredText", text == null ? "" : text.getString(), centerX, y, color);
    }

    /** drawTextWithShadow(renderer, string, x, y, color); returns the x after it. */
    public int method_25303(class_327 renderer, String text, int x, int y, int color) {
        return method_51433(renderer, text, x, y, color, true);
    }

    /** drawTooltip(renderer, text, x, y) */
    public void method_51438(class_327 renderer, class_2561 text, int x, int y) {
        record("drawTooltip", text.getString(), x, y);
    }
}
