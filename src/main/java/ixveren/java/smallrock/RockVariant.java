/*
 * Lists the Small Rock variants, pairing each state name with the path of the rock item that
 * places and drops it; the block reaches itemPath() through its VARIANT property.
 */
package ixveren.java.smallrock;

import net.minecraft.class_3542;

/**
 * The three kinds of Small Rock, one per Tough Environment rock item. The name is the value of
 * {@link SmallRockBlock#VARIANT}; {@link #itemPath()} is the path of the rock item under the
 * {@code tough_environment} namespace that places, and drops, this variant.
 */
public enum RockVariant implements class_3542 {
    STONE("stone", "rock_stone"),
    TUFF("tuff", "rock_tuff"),
    DEEPSLATE("deepslate", "rock_deepslate");

    private final String name;
    private final String itemPath;

    RockVariant(String name, String itemPath) {
        this.name = name;
        this.itemPath = itemPath;
    }

    /** Path of the matching rock item, under the {@code tough_environment} namespace. */
    public String itemPath() {
        return itemPath;
    }

    @Override
    public String method_15434() {
        // This is the name the VARIANT property uses for the value, so renaming it changes how
        // states refer to this variant.
        return name;
    }
}
