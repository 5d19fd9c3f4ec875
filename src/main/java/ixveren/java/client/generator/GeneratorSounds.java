/*
 * Plays the beacon ambient sound at a running generator on about one in four of the display ticks
 * that GeneratorContent passes in. The sound is a local play on this client. The sound event is
 * looked up in the registry on each play, and if the entry is missing the hum is skipped without
 * error.
 */
package ixveren.java.client.generator;

import ixveren.java.generator.GeneratorContent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

/**
 * Client-only. The running generator's sound: {@link GeneratorContent} calls {@link #tick} on
 * each display tick of a running generator, and now and then (one tick in {@link #CHANCE}) it
 * hums where it stands.
 */
@Environment(EnvType.CLIENT)
public final class GeneratorSounds {
    /** One display tick in this many plays the hum. */
    public static final int CHANCE = 4;
    /** The hum: the beacon's ambient sound. */
    public static final class_2960 HUM = class_2960.method_60656("block.beacon.ambient");

    private GeneratorSounds() {}

    /** A {@link GeneratorContent.SoundHook}. */
    public static void tick(class_1937 level, class_2338 pos, class_2680 state) {
        // method_43048(4) returns 0 to 3, so only one value in four goes on. Setting CHANCE to 1
        // would hum on every tick.
        if (level.field_9229.method_43048(CHANCE) != 0) {
            return;
        }
        // The sound event is looked up on every play rather than held in a field.
        class_3414 hum = class_7923.field_41172.method_10223(HUM);
        if (hum == null) {
            return;
        }
        // The 0.5 offsets place the sound at the block's centre instead of its corner, at volume
        // 0.5 and pitch 1.0.
        level.method_8486(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                hum, class_3419.field_15245, 0.5F, 1.0F, false);
    }
}
