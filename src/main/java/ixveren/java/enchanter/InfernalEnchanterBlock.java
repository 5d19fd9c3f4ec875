/*
 * When the block is used on the server, it asks the block state for its menu factory, which this
 * class supplies as a new factory holding a context bound to the level and position. On the client
 * the block installs a ticker that advances the block entity's counter every tick, while the
 * server gets no ticker at all.
 */
package ixveren.java.enchanter;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_747;

/**
 * The Infernal Enchanter: a table that, used, opens {@link InfernalEnchanterMenu}, where an Arcane
 * Scroll puts its enchantment on an item. Its block entity only keeps the tick count the client's
 * skull renderer animates by.
 */
public class InfernalEnchanterBlock extends class_2237 {

    /**
     * The codec is built from the settings constructor and is what the codec getter below returns.
     */
    public static final MapCodec<InfernalEnchanterBlock> CODEC = method_54094(InfernalEnchanterBlock::new);

    public InfernalEnchanterBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new InfernalEnchanterBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // The server gets null, so no tick work happens there; the client ticker applies only when
        // the type matches this mod's block entity type.
        return level.method_8608()
                ? method_31618(type, EnchanterRegistry.INFERNAL_ENCHANTER_BE, InfernalEnchanterBlockEntity::clientTick)
                : null;
    }

    @Override
    protected class_3908 method_17454(class_2680 state, class_1937 level, class_2338 pos) {
        // A new menu and context are made on each opening, with the title taken from the
        // translation key.
        return new class_747((syncId, inventory, player) ->
                new InfernalEnchanterMenu(syncId, inventory, class_3914.method_17392(level, pos)),
                class_2561.method_43471("container.better-than-ocelots.infernal_enchanter"));
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the server opens the menu, but both sides return a result built from the same
        // client flag.
        if (!level.method_8608()) {
            player.method_17355(state.method_26196(level, pos));
        }
        return class_1269.method_29236(level.method_8608());
    }
}
