package net.minecraft;

/** Stand-in for Minecraft's Camera (class_4184): a position in the world. */
public class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);

    /** Moves the camera (stand-in setter). */
    public void setPos(class_243 pos) {
        this.pos = pos;
    }

    /** update(area, focusedEntity, thirdPerson, inverseView, tickDelta): first person, at the entity's eyes */
    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        this.pos = focusedEntity.method_33571();
    }

    /** getPos */
    public class_243 method_19326() {
        return pos;
    }

    /** getBlockPos */
    public class_2338 method_19328() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    private class_5636 submersion = class_5636.field_27888;

    /** getSubmersionType */
    public class_5636 method_19334() {
        return submersion;
    }

    /** Sets what the camera is in (stand-in setter). */
    public void setSubmersionType(class_5636 submersion) {
        this.submersion = submersion;
    }
}
