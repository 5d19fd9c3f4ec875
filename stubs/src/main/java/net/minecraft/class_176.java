package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft's LootContextType (class_176): the parameters a kind of loot roll must have. */
public class class_176 {
    /**
     * Keeps no set of allowed parameters, unlike Minecraft.
     */
    private final Set<class_169<?>> required;

    public class_176(Set<class_169<?>> required) {
        this.required = Set.copyOf(required);
    }

    /** getRequired */
    public Set<class_169<?>> method_777() {
        return required;
    }
}
