package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ItemRenderer (class_918): renders nothing, records each item asked for. */
public class class_918 {
    /** Every renderItem call, in order: "item mode light overlay" (stand-in record). */
    public final List<String> calls = new ArrayList<>();

    /** renderItem(stack, mode, light, overlay, matrices, consumers, world, seed) */
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices,
                             class_4597 consumers, class_1937 world, int seed) {
        calls.add(stack + " " + mode + " " + light + " " + overlay);
    }
}
