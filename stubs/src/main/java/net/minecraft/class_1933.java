package net.minecraft;

/** Stand-in for Minecraft's GrassColors (class_1933): grass colour by temperature and downfall. */
public final class class_1933 {
    private class_1933() {
    }

    /**
     * getColor(temperature, downfall): the game reads a colour map image; here the two corners of
     * that map (dry 0xBFB755, lush 0x47CD33) are blended by downfall times temperature.
     */
    public static int method_8377(double temperature, double downfall) {
        double t = Math.max(0.0, Math.min(1.0, temperature));
        double d = Math.max(0.0, Math.min(1.0, downfall)) * t;
        int r = (int) Math.round(0xBF + (0x47 - 0xBF) * d);
        int g = (int) Math.round(0xB7 + (0xCD - 0xB7) * d);
        int b = (int) Math.round(0x55 + (0x33 - 0x55) * d);
        return r << 16 | g << 8 | b;
    }
}
