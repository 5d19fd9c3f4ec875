/*
 * The block's client ticker calls clientTick once per tick, which raises the counter that getTicks
 * reads. Nothing writes the counter to save data, so it starts from zero whenever the entity is
 * created.
 */
package ixveren.java.enchanter;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * The Infernal Enchanter's block entity. It stores nothing; on the client it counts ticks, which
 * the skull renderer reads to animate the skull on top of the table.
 */
public class InfernalEnchanterBlockEntity extends class_2586 {

    private int ticks;

    public InfernalEnchanterBlockEntity(class_2338 pos, class_2680 state) {
        super(EnchanterRegistry.INFERNAL_ENCHANTER_BE, pos, state);
    }

    public static void clientTick(class_1937 level, class_2338 pos, class_2680 state, InfernalEnchanterBlockEntity be) {
        be.ticks++;
    }

    /** Ticks this table has been loaded on the client. */
    public int getTicks() {
        return ticks;
    }
}
