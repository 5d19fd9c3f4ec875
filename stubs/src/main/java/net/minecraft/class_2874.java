package net.minecraft;

/** Stand-in for Minecraft's DimensionType (class_2874): the few dimension traits the mod reads. */
public final class class_2874 {
    private final boolean ultrawarm;

    public class_2874(boolean ultrawarm) {
        this.ultrawarm = ultrawarm;
    }

    /** ultrawarm: water boils away here */
    public boolean comp_644() {
        return ultrawarm;
    }
}
