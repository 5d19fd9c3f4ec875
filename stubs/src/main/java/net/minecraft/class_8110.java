package net.minecraft;

/** Stand-in for Minecraft's DamageType (class_8110): the message id and exhaustion of a kind of damage. */
public final class class_8110 {
    /**
     * Equal only to itself; the game's DamageType is a record, equal by value.
     */
    private final String msgId;
    private final float exhaustion;

    public class_8110(String msgId, float exhaustion) {
        this.msgId = msgId;
        this.exhaustion = exhaustion;
    }

    @Override
    public String toString() {
        return "DamageType[" + msgId + ", " + exhaustion + "]";
    }
}
