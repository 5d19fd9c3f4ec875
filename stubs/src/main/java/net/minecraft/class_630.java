package net.minecraft;

/** Stand-in for Minecraft's ModelPart (class_630): a posed part of an entity model. */
public final class class_630 {
    /** pitch */
    public float field_3654;
    /** yaw */
    public float field_3675;
    /** roll */
    public float field_3674;

    /** pivotX, pivotY, pivotZ */
    public float field_3657;
    public float field_3656;
    public float field_3655;
}
