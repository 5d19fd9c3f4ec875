package net.minecraft;

/** Stand-in for Minecraft's FallibleItemDispenserBehavior (class_2969): a dispenser behaviour that can fail. */
public abstract class class_2969 extends class_2347 {
    private boolean success = true;

    /** isSuccess */
    public boolean method_27954() {
        return success;
    }

    /** setSuccess */
    public void method_27955(boolean success) {
        this.success = success;
    }
}
