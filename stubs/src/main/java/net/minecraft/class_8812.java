package net.minecraft;

import com.mojang.serialization.MapCodec;

/** Stand-in for Minecraft's ColoredFallingBlock (class_8812): a falling block whose falling dust has a set colour. */
public class class_8812 extends class_2346 {
    private final class_8805 color;

    public class_8812(class_8805 color, class_4970.class_2251 settings) {
        super(settings);
        this.color = color;
    }

    @Override
    protected MapCodec<? extends class_8812> method_53969() {
        return method_54094(settings -> new class_8812(color, settings));
    }

    @Override
    public int method_10130(class_2680 state, class_1922 world, class_2338 pos) {
        return color.rgba;
    }
}
