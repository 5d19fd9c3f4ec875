package net.minecraft;

/** Stand-in for Minecraft's ArmorTrim (class_8053): the material and pattern of a trim on armour. */
public class class_8053 {
    private final class_6880<class_8054> material;
    private final class_6880<class_8056> pattern;

    public class_8053(class_6880<class_8054> material, class_6880<class_8056> pattern) {
        this.material = material;
        this.pattern = pattern;
    }

    /** getMaterial */
    public class_6880<class_8054> method_48431() {
        return material;
    }

    /** getPattern */
    public class_6880<class_8056> method_48424() {
        return pattern;
    }

    /**
     * Equality weighs only material and pattern here; the game's ArmorTrim also compares its
     * show-in-tooltip flag.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof class_8053 other && material.equals(other.material) && pattern.equals(other.pattern);
    }

    @Override
    public int hashCode() {
        return 31 * material.hashCode() + pattern.hashCode();
    }
}
