/*
 * Registers the heart block and its heartbeat sound event, then the registrations in HeartSpawning
 * and ReefGuide. Both public fields stay null until register runs, and HeartOfTheSeaBlock.place
 * checks HEART_OF_THE_SEA for null before using it.
 */
package ixveren.java.reef;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_3414;
import net.minecraft.class_3619;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * Registers the heart's block and heartbeat sound.
 */
public final class ReefContent
{
    public static class_2248 HEART_OF_THE_SEA;
    public static class_3414 HEARTBEAT;

    private ReefContent() {}

    public static void register()
    {
        // The same id string names both the registry entry and the sound event.
        HEART_OF_THE_SEA = class_2378.method_10230(class_7923.field_41175,
                BetterThanWolvesTilling.id("heart_of_the_sea"),
                new HeartOfTheSeaBlock(class_4970.class_2251.method_9637()
                        .method_9618()
                        .method_22488()
                        .method_9626(class_2498.field_11528)
                        .method_50012(class_3619.field_15971)));

        HEARTBEAT = class_2378.method_10230(class_7923.field_41172,
                BetterThanWolvesTilling.id("heart_of_the_sea_heartbeat"),
                class_3414.method_47908(BetterThanWolvesTilling.id("heart_of_the_sea_heartbeat")));

        // Runs only after both fields are set.
        HeartSpawning.register();
        ReefGuide.register();
    }
}
