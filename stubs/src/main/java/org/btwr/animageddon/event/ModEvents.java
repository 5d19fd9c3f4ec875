package org.btwr.animageddon.event;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1428;
import net.minecraft.class_1430;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.btwr.animageddon.data.ModDataAttachments;
import org.btwr.animageddon.data.attachments.ChickenEggAttachedData;
import org.btwr.animageddon.data.attachments.CowMilkAttachedData;

/**
 * Stand-in for Animageddon's chicken and cow handling as far as the mod's callers meet it: each server tick a
 * chicken whose egg data says its egg is due (validateTimeToLayEgg with the world's game time) lays an egg and its
 * data resets; a hen that eats its seeds is marked fed with its egg scheduled; a bucket milks an adult cow only while its milk data holds milk, which the milking takes.
 */
public final class ModEvents {
    private ModEvents() {
    }

    static {
        ServerTickEvents.END_WORLD_TICK.register(level -> {
            for (class_1428 chicken : level.method_18198(class_1299.field_6132, c -> !c.method_6109())) {
                ChickenEggAttachedData data = chicken.getAttached(ModDataAttachments.CHICKEN_EGG_DATA);
                if (data != null && data.validateTimeToLayEgg(level.method_8510())) {
                    chicken.method_5775(new class_1799(class_1802.field_8803));
                    data.resetData();
                }
            }
        });
        // A hen that eats its seeds (an adult that may fall in love, as the game's feeding asks) is marked fed and its
        // egg is due 6000 to 12000 ticks later on the day's clock (a vanilla hen's lay interval); the feeding itself
        // goes on as the game's.
        UseEntityCallback.EVENT.register((player, world, hand, entity, hit) -> {
            if (!world.method_8608() && entity instanceof class_1428 hen && !hen.method_6109() && hen.method_6481(player.method_5998(hand))
                    && hen.method_5618() == 0 && hen.method_6482()) {
                ChickenEggAttachedData data = hen.getAttached(ModDataAttachments.CHICKEN_EGG_DATA);
                if (data == null) hen.setAttached(ModDataAttachments.CHICKEN_EGG_DATA, data = ChickenEggAttachedData.forDefault());
                if (!data.getHasBeenFed()) {
                    data.setHasBeenFed(true);
                    data.setTimeToLayEgg(world.method_8532() + 6000 + hen.method_59922().method_43048(6000));
                }
            }
            return class_1269.field_5811;
        });
        UseEntityCallback.EVENT.register((player, world, hand, entity, hit) -> {
            if (world.method_8608() || !(entity instanceof class_1430 cow) || cow.method_6109()
                    || !player.method_5998(hand).method_31574(class_1802.field_8550)) {
                return class_1269.field_5811;
            }
            CowMilkAttachedData data = cow.getAttached(ModDataAttachments.MILK_DATA);
            if (data == null) cow.setAttached(ModDataAttachments.MILK_DATA, data = new CowMilkAttachedData(0, true));
            return data.takeMilk() ? class_1269.field_5811 : class_1269.field_5814;
        });
    }
}
