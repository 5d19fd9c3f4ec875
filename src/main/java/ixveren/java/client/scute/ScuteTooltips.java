/*
 * Registers one tooltip listener that asks keysFor for description keys and leaves stacks without
 * keys untouched. While class_437.method_25442 is false, it adds one grey hint line. Otherwise it
 * adds each key as a grey translated line in array order. Each call to register adds another
 * listener.
 */
package ixveren.java.client.scute;

import ixveren.java.ocelot.OcelotContent;
import ixveren.java.scute.ScuteContent;
import ixveren.java.soulcatcher.SoulCatcher;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_5250;

/**
 * Adds hold-shift description lines to a few of the mod's items: without shift only a
 * press-shift hint is shown.
 */
@Environment(EnvType.CLIENT)
public final class ScuteTooltips {
    /**
     * Its resolved text is also the value checked against existing lines to avoid duplicates.
     */
    private static final String SHIFT = "tooltip.better-than-ocelots.scute_shift";

    private ScuteTooltips() {}

    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            String[] keys = keysFor(stack);
            if (keys.length == 0) return;
            if (!class_437.method_25442()) {
                class_5250 hint = class_2561.method_43471(SHIFT);
                // Resolved strings are compared rather than text objects, so a line with the same
                // text added by another listener also counts.
                String text = hint.getString();
                // Never add the press-shift hint twice to the same tooltip.
                if (lines.stream().noneMatch(line -> line.getString().equals(text))) {
                    lines.add(hint.method_27692(class_124.field_1080));
                }
                return;
            }
            for (String key : keys) {
                lines.add(class_2561.method_43471(key).method_27692(class_124.field_1080));
            }
        });
    }

    /**
     * Returns an empty array, never null, so register only needs a length check. The first
     * matching item wins, and two-key items show their lines in this order.
     */
    private static String[] keysFor(class_1799 stack) {
        if (stack.method_31574(SoulCatcher.ITEM)) {
            return new String[] { "tooltip.better-than-ocelots.soul_catcher" };
        }
        if (stack.method_31574(OcelotContent.FUR_LINED_BOOTS)) {
            return new String[] {
                "tooltip.better-than-ocelots.fur_lined_boots",
                "tooltip.better-than-ocelots.fur_lined_boots_fall"
            };
        }
        if (stack.method_31574(ScuteContent.TURTLE_SHIELD)) {
            return new String[] {
                "tooltip.better-than-ocelots.turtle_shield",
                "tooltip.better-than-ocelots.turtle_shield_attack"
            };
        }
        return new String[0];
    }
}
