package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Screen (class_437): a titled screen keeping its widgets in lists. */
public abstract class class_437 implements class_364, class_4068 {
    /** The screen's title. */
    protected final class_2561 field_22785;
    /** Width and height, set by init. */
    public int field_22789;
    public int field_22790;
    /** Every child element added, in order. */
    protected final List<class_364> children = new ArrayList<>();
    /** The drawable children, in order. */
    protected final List<class_4068> drawables = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** The title (getTitle). */
    public class_2561 method_25440() {
        return field_22785;
    }

    /** The child elements (children). */
    public List<? extends class_364> method_25396() {
        return children;
    }

    /** client, set by init */
    protected class_310 field_22787;
    /** textRenderer, set by init */
    protected class_327 field_22793;

    /** init(client, width, height): keeps the size and client, clears the children and runs init. */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        drawables.clear();
        method_25426();
    }

    /** init: adds the widgets; nothing on a bare screen. */
    protected void method_25426() {
    }

    /** render: draws every drawable child. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : drawables) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    /** close: goes back to no screen. */
    public void method_25419() {
        if (field_22787 != null) {
            field_22787.method_1507(null);
        }
    }

    /** mouseClicked: the first child element that takes the click. */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Unlike Minecraft's, a click here neither focuses the child nor starts a drag.
        for (class_364 child : new ArrayList<>(method_25396())) {
            if (child.method_25402(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    /** addDrawableChild: keeps the widget as a child and a drawable. */
    protected <T extends class_364 & class_4068> T method_37063(T child) {
        children.add(child);
        drawables.add(child);
        return child;
    }

    private static boolean shiftDown;

    /** hasShiftDown */
    public static boolean method_25442() {
        // Minecraft reads the shift keys from the window; this stub returns whatever setShiftDown
        // last set.
        return shiftDown;
    }

    /** Presses or releases shift (stand-in setter). */
    public static void setShiftDown(boolean down) {
        shiftDown = down;
    }

    /** renderBackground(context, mouseX, mouseY, delta): draws nothing here. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /** renderInGameBackground(context): the dimming behind a screen over the game; draws nothing here. */
    public void method_52752(class_332 context) {
    }

    /** mouseScrolled(mouseX, mouseY, horizontal, vertical): handled by no child here. */
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    /** keyPressed(keyCode, scanCode, modifiers): escape (256) closes the screen. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Minecraft closes on escape only when shouldCloseOnEsc allows, and also moves focus with
        // tab; this stub only closes.
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        return false;
    }

    /** shouldPause */
    public boolean method_25421() {
        return true;
    }

    /** tick: nothing by default. */
    public void method_25393() {
    }
}
