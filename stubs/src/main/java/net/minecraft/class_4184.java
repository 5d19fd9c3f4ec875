package net.minecraft;

/** Stand-in for Minecraft's Camera (class_4184): a position in the world. */
public class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);

    /** Moves the camera (stand-in setter). */
    public void setPos(class_243 pos) {
        this.pos = pos;
    }

    /** getPos */
    public class_243 method_19326() {
        return pos;
    }

    /** getBlockPos */
    public class_2338 method_19328() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }
}
