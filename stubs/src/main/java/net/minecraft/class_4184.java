package net.minecraft;

/** Stand-in for Minecraft's Camera (class_4184): a position in the world. */
public class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);

    private class_1297 focusedEntity;
    private boolean thirdPerson;

    /**
     * update(area, focusedEntity, thirdPerson, inverseView, tickDelta): at the entity's eyes (no step back in third
     * person here), in the fluid of the block there
     */
    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        this.focusedEntity = focusedEntity;
        this.thirdPerson = thirdPerson;
        // tickDelta is ignored: this stub takes the current eye position, where Minecraft
        // interpolates it from the last tick.
        this.pos = focusedEntity.method_33571();
        class_3610 fluid = area.method_8316(method_19328());
        submersion = fluid.method_15767(class_3486.field_15517) ? class_5636.field_27886
                : fluid.method_15767(class_3486.field_15518) ? class_5636.field_27885 : class_5636.field_27888;
    }

    /** getFocusedEntity */
    public class_1297 method_19331() {
        return focusedEntity;
    }

    /** isThirdPerson */
    public boolean method_19333() {
        return thirdPerson;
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

}
