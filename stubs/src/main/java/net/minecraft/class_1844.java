package net.minecraft;

/** Stand-in for Minecraft's PotionContentsComponent (class_1844): the potion a stack holds (only copied between stacks here). */
public record class_1844(String potion) {
    /** DEFAULT: no potion, the contents every potion item starts with */
    public static final class_1844 field_49274 = new class_1844(null);
}
