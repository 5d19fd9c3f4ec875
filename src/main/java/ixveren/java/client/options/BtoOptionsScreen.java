/*
 * Shows the client options as a column of controls, each writing its new value straight into the
 * matching static field of BtoClientOptions as soon as it changes. Nothing reaches disk until
 * method_25419, which saves the file and then passes the stored parent screen on; the Done control
 * calls that same method. Heartbeat volume uses a nested slider that maps the whole-percent
 * setting onto a 0-1 position and back.
 */
package ixveren.java.client.options;

import ixveren.java.client.discord.DiscordPresence;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;
import net.minecraft.class_7919;

/** The options screen. */
@Environment(EnvType.CLIENT)
public class BtoOptionsScreen extends class_437 {

    private static final int WIDTH = 240;

    private final class_437 parent;

    public BtoOptionsScreen(class_437 parent) {
        super(class_2561.method_43471("options.better-than-ocelots.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Centres the 240-wide column: with a width of 854, x = 427 - 120 = 307.
        int x = this.field_22789 / 2 - WIDTH / 2;
        // Rows start a quarter of the way down; method_25394 draws the title 24 above this point.
        int y = this.field_22790 / 4;

        this.method_37063(class_5676.method_32613(BtoClientOptions.onionBlur)
                .method_32618(value -> class_7919.method_47407(class_2561.method_43471("options.better-than-ocelots.onion_blur.tip")))
                .method_32617(x, y, WIDTH, 20, class_2561.method_43471("options.better-than-ocelots.onion_blur"),
                        (button, value) -> BtoClientOptions.onionBlur = value));
        // Each row is 20 tall plus a gap of 4.
        y += 24;

        this.method_37063(new VolumeSlider(x, y, WIDTH));
        y += 24;

        this.method_37063(class_5676.method_32613(BtoClientOptions.workAnimations)
                .method_32618(value -> class_7919.method_47407(class_2561.method_43471("options.better-than-ocelots.work_animations.tip")))
                .method_32617(x, y, WIDTH, 20, class_2561.method_43471("options.better-than-ocelots.work_animations"),
                        (button, value) -> BtoClientOptions.workAnimations = value));
        y += 24;

        // Acting on the toggle immediately.
        this.method_37063(class_5676.method_32613(BtoClientOptions.discordStatus)
                .method_32618(value -> class_7919.method_47407(class_2561.method_43471("options.better-than-ocelots.discord_status.tip")))
                .method_32617(x, y, WIDTH, 20, class_2561.method_43471("options.better-than-ocelots.discord_status"),
                        (button, value) -> {
                            BtoClientOptions.discordStatus = value;
                            // The field is set before DiscordPresence is notified.
                            DiscordPresence.optionChanged();
                        }));
        // A larger gap before Done.
        y += 36;

        // Done is 200 wide and centred on its own, not on the 240-wide column.
        this.method_37063(class_4185.method_46430(class_5244.field_24334, b -> this.method_25419())
                .method_46434(this.field_22789 / 2 - 100, y, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 4 - 24, 0xFFFFFF);
    }

    @Override
    public void method_25419() {
        // The controls have already changed the fields, so this only persists them.
        BtoClientOptions.save();
        this.field_22787.method_1507(this.parent);
    }

    /** A slider edits a double between 0 and 1; these values are whole percents. */
    @Environment(EnvType.CLIENT)
    private static final class VolumeSlider extends class_357 {
        VolumeSlider(int x, int y, int width) {
            // The starting position is the percent over 100, so a volume of 35 starts at 0.35.
            super(x, y, width, 20, class_2561.method_43473(), BtoClientOptions.heartbeatVolume / 100.0);
            this.method_47400(class_7919.method_47407(class_2561.method_43471("options.better-than-ocelots.heartbeat.tip")));
            // Replaces the label given to super with one built from the starting position.
            this.method_25346();
        }

        @Override
        protected void method_25346() {  // update the label from the slider position
            // Uses the same rounding as method_25344, so the label matches the stored value: a
            // position of 0.347 shows 35%.
            int pct = (int) Math.round(this.field_22753 * 100);
            // Name the off position instead of showing 0%.
            this.method_25355(class_2561.method_43469("options.better-than-ocelots.heartbeat",
                    pct == 0 ? class_5244.field_24333 : class_2561.method_43470(pct + "%")));
        }

        @Override
        protected void method_25344() {  // apply: write the value back to the options
            // Bounded to 0-100, the same range load enforces.
            BtoClientOptions.heartbeatVolume = class_3532.method_15340((int) Math.round(this.field_22753 * 100), 0, 100);
        }
    }

}
