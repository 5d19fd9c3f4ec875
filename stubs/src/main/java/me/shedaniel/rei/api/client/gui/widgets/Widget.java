package me.shedaniel.rei.api.client.gui.widgets;

import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4068;

/** Stand-in for REI's Widget: something drawn on a REI screen that may take clicks. */
public abstract class Widget implements class_364, class_4068 {
    /** render(graphics, mouseX, mouseY, delta) */
    public abstract void method_25394(class_332 graphics, int mouseX, int mouseY, float delta);

    /** mouseClicked: handled by no one unless a widget says so. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    /** children */
    public List<? extends class_364> method_25396() {
        return List.of();
    }
}
