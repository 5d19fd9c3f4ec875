/*
 * BLOCK here leaves out the tool parameter that Minecraft requires.
 */
package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft's LootContextTypes (class_173): the kinds of loot roll used here. */
public final class class_173 {
    /** CHEST: needs an origin */
    public static final class_176 field_1179 = new class_176(Set.of(class_181.field_24424));

    /** BLOCK: needs the block state and an origin */
    public static final class_176 field_1172 = new class_176(Set.of(class_181.field_1224, class_181.field_24424));

    private class_173() {
    }
}
