package net.minecraft;

/** Stand-in for Minecraft's WorldRenderer (class_761): only the light lookup the mod uses. */
public class class_761 {
    /**
     * getLightmapCoordinates: packed block and sky light at a position. There is no lighting
     * engine here, so every position is fully lit (15 block, 15 sky).
     */
    public static int method_23794(class_1937 world, class_2338 pos) {
        int sky = 15, block = 15;
        return sky << 20 | block << 4;
    }

    /** drawEntityOutlinesFramebuffer: nothing is outlined here. */
    public void method_3254() {
    }

    /** Every box drawn by drawBox (stand-in record). */
    public static final java.util.List<class_238> BOXES = new java.util.ArrayList<>();

    /** drawBox(matrices, consumer, box, red, green, blue, alpha): recorded. */
    public static void method_22982(class_4587 matrices, class_4588 consumer, class_238 box, float red, float green,
                                    float blue, float alpha) {
        BOXES.add(box);
    }
}
